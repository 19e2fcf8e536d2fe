// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries no targeting here.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
