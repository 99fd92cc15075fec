// Plain stand-in for Google Mobile Ads, a service not rebuilt here: no ad network is reached,
// so no interstitial ever loads: isLoaded stays false and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * show does nothing here; the real one opens a full-screen ad once one has loaded.
     */
    public void show() {
    }
}
