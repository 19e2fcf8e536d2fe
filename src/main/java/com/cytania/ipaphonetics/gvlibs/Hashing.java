/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as a lowercase hexadecimal
 * string, always 32 characters long.
 */
package com.cytania.ipaphonetics.gvlibs;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashing {

    public static String md5me(String toBeHashed) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        byte[] bytesOfMessage = toBeHashed.getBytes("UTF-8");

        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(bytesOfMessage);
        // Signum 1 makes the digest read as a positive number, so toString(16) gives no minus
        // sign. Leading zero digits are dropped, though: a digest starting with byte 0x0a yields
        // 31 characters, which the loop below pads back to 32.
        BigInteger bigInt = new BigInteger(1, digest);
        String hashtext = bigInt.toString(16);
        // Now we need to zero pad it if you actually want the full 32 chars.
        while (hashtext.length() < 32) {
            hashtext = "0" + hashtext;
        }
        return hashtext;
    }
}
