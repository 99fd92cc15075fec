// Plain stand-in for Google Mobile Ads, a service not rebuilt here: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the real call initializes the Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
