/*
 * Holds a word and its IPA stored URL-encoded, decoding them when read, and names the item's file
 * by the MD5 hex of "word|ipa". Any decoding or hashing failure gives null instead of an
 * exception.
 */
package com.cytania.ipaphonetics.ipaClass;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SinglePlayType {
    private int id;
    private String word, ipa;

    public SinglePlayType(int id, String word, String ipa) {
        this.id = id;
        this.word = word;
        this.ipa = ipa;
    }
    /**
     * BigInteger with signum 1 reads the digest as positive, and toString(16) drops leading zeros,
     * so a digest starting with byte 0x0a gives 31 digits and the loop pads it to 32.
     */
    public static String md5me(String wordIpa) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] bytes = wordIpa.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(bytes);
        BigInteger bigInt = new BigInteger(1,digest);
        String hashtext = bigInt.toString(16);

        while(hashtext.length() < 32 ){
            hashtext = "0"+hashtext;
        }
        return hashtext;

    }

    public String getFileName() {
        try {
            // Any exception here, including URLDecoder.decode failing on a null from getWord or
            // getIpa, makes the method return null.
            String md5Filename = URLDecoder.decode(getWord(), "UTF-8") + "|" + URLDecoder.decode(getIpa(), "UTF-8");
            return md5me(md5Filename);
        }catch (Exception e) {
            return null;
        }
    }
    public int getId() {
        return id;
    }
    public String getIpa() {
        try {
            return URLDecoder.decode(this.ipa, "UTF-8");
        }catch (Exception e) {
            return null;
        }
    }
    public String getWord() {
        try {
            return URLDecoder.decode(this.word, "UTF-8");
        }catch (Exception e) {
            return null;
        }
    }
}
