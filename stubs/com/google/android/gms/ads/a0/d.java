// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener (d). Its shrunk members:
// q0 loaded, h0 failed to load, z0 opened, r0 video started, onRewardedVideoCompleted,
// A0 rewarded, o0 closed, F left the app.
package com.google.android.gms.ads.a0;

public interface d {
    void q0();

    void h0(int errorCode);

    void z0();

    void r0();

    void onRewardedVideoCompleted();

    void A0(b_2 reward);

    void o0();

    void F();
}
