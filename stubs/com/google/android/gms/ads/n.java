// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt), under the shrunk names the
// app calls. n is MobileAds: b(Context, String) starts the SDK, a(Context) gives the rewarded video.
package com.google.android.gms.ads;

import android.content.Context;

public class n {
    public static void b(Context context, String appId) {
    }

    public static com.google.android.gms.ads.a0.c a(Context context) {
        return new com.google.android.gms.ads.a0.c();
    }
}
