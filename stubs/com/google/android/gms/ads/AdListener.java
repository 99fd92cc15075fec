// Plain stand-in for Google Mobile Ads, a service not rebuilt here: no ad network is reached.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared here; the real AdListener also has onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
