// Stand-in for the Facebook Audience Network SDK's start: the app runs in one process, never the
// SDK's own.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
