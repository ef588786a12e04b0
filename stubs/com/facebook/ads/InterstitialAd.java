// Stand-in for the Facebook Audience Network SDK's interstitial: it takes the calls and loads nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
