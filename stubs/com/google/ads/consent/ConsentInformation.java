// Stand-in for the Google consent SDK's ConsentInformation: e(Context) gives it; the status is kept
// on the device (UNKNOWN until a form stores one); m(ids, listener) answers the stored status;
// h() says the user may be in the EEA, as no location is known here.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation e(Context context) {
        return new ConsentInformation(context);
    }

    public void m(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.b(ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name())));
    }

    public boolean h() {
        return true;
    }

    void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }
}
