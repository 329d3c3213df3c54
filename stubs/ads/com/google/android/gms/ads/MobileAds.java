// Stand-in for the ad service's MobileAds (stubs/, see README): the ad service can't be had here,
// so initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
