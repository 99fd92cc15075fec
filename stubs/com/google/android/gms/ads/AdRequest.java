// Plain stand-in for Google Mobile Ads, a service not rebuilt here: no ad network is reached.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * No targeting here; the real Builder also offers methods such as addKeyword.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
