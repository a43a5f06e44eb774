// Stand-in for Google's AdMob SDK: nothing to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty body, unlike AdMob, which starts the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
    }
}
