package com.cytania.ipaphonetics.helpers;

public class SolrHelper {

    /**
     * Wraps the query in wildcards for a contains match. For example, " big  cat " becomes
     * "*big?cat*". A null input throws.
     */
    public static String convertToSolrString(String originalString) {
        originalString = originalString.trim();
        // Replace each run of white space with a single-character wildcard
        String solrString = originalString.replaceAll("\\s+", "?");
        return "*" + solrString + "*";
    }
}
