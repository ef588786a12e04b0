// Stand-in for the Google consent SDK's form listener: c loaded, b error, d opened, a closed.
package com.google.ads.consent;

public interface ConsentFormListener {
    void c();

    void b(String errorDescription);

    void d();

    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
