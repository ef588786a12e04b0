package king.master.mater;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Keeps the app's one Facebook interstitial, loaded with the stored Facebook interstitial id.
 */
public class FbInterstitialAdManager {
    private static final FbInterstitialAdManager instance = new FbInterstitialAdManager();
    private InterstitialAd interstitialAd;

    public static FbInterstitialAdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context, new AdConfig(context).getValue(AdConfig.KEY_FB_INTER));
        interstitialAd.loadAd();
    }
}
