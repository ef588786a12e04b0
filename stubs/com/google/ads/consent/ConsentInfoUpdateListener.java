// Stand-in for the Google consent SDK's update listener: a(error) fails, b(status) answers.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(String errorDescription);

    void b(ConsentStatus consentStatus);
}
