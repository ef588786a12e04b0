// Stand-in for the Google consent SDK's update listener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onFailedToUpdateConsentInfo(String errorDescription);

    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
