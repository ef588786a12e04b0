package king.master.mater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad configuration that Splash fetches, kept on the device for every screen, and the consent
 * choice.
 */
public class AdConfig {
    public static final String KEY_PUBLISHER_ID = "Admob_Publisher_Id";
    public static final String KEY_ADMOB_BANNER = "Admob_Banner_Id";
    public static final String KEY_ADMOB_INTER = "Admob_Inter_Id";
    public static final String KEY_ADMOB_NATIVE = "Admob_Native_Id";
    public static final String KEY_ADMOB_VIDEO = "Admob_Video_Id";
    public static final String KEY_FB_BANNER = "Fb_Banner_Id";
    public static final String KEY_FB_INTER = "Fb_Inter_Id";
    public static final String KEY_PRIVACY_URL = "Privacy_Url";
    private final SharedPreferences prefs;

    public AdConfig(Context context) {
        prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public void saveAdIds(String publisherId, String appId, String bannerId, String interId,
                          String nativeId, String videoId, String fbBannerId, String fbInterId,
                          String fbNativeBannerId, String fbNativeId, String privacyUrl,
                          int interAdClick, String adType) {
        prefs.edit()
                .putString(KEY_PUBLISHER_ID, publisherId)
                .putString("Admob_App_Id", appId)
                .putString(KEY_ADMOB_BANNER, bannerId)
                .putString(KEY_ADMOB_INTER, interId)
                .putString(KEY_ADMOB_NATIVE, nativeId)
                .putString(KEY_ADMOB_VIDEO, videoId)
                .putString(KEY_FB_BANNER, fbBannerId)
                .putString(KEY_FB_INTER, fbInterId)
                .putString("Fb_NativeBanner_ID", fbNativeBannerId)
                .putString("Fb_Native_Id", fbNativeId)
                .putString(KEY_PRIVACY_URL, privacyUrl)
                .putInt("Inter_Ad_Click", interAdClick)
                .putString("Ad_Type", adType)
                .apply();
    }

    // "" when nothing is stored under the key.
    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    public void setAdsEnabled(boolean enabled) {
        prefs.edit().putBoolean("Ads_Enabled", enabled).apply();
    }

    public void setPersonalized(boolean personalized) {
        prefs.edit().putBoolean("Personalized", personalized).apply();
    }

    // Non-personalized until a consent choice is stored.
    public boolean isPersonalized() {
        return prefs.getBoolean("Personalized", false);
    }
}
