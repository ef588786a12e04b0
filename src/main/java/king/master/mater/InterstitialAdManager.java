package king.master.mater;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps the app's one AdMob interstitial, loaded with the stored interstitial id.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager instance = new InterstitialAdManager();
    private InterstitialAd interstitialAd;

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(new AdConfig(context).getValue(AdConfig.KEY_ADMOB_INTER));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
