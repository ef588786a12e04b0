// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (j): a blank native ad.
package com.google.android.gms.ads.formats;

public class j {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(j ad);
    }
}
