package king.master.mater;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Preloads the native ads that Recycle2Activity mixes into its lists.
 */
public class NativeAdManager {
    private static final NativeAdManager instance = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return instance;
    }

    // Recycle2Activity draws an index from 0 to 4, so five ads are loaded into Master.nativeAds.
    public void loadAds(Context context) {
        new AdLoader.Builder(context, new AdConfig(context).getValue(AdConfig.KEY_ADMOB_NATIVE))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        Master.nativeAds.add(ad);
                    }
                })
                .build()
                .loadAds(new AdRequest.Builder().build(), 5);
    }
}
