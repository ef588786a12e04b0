package king.master.mater;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.j;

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
                .forUnifiedNativeAd(new j.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(j ad) {
                        Master.nativeAds.add(ad);
                    }
                })
                .build()
                .loadAds(new com.google.android.gms.ads.e.a_2().d(), 5);
    }
}
