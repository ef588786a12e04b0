// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd (c). a(String, e) loads at once for a
// non-empty unit id and tells the listener (set by d) so; show() plays the video through at once:
// opened, started, completed, rewarded, closed (see d for the shrunk names). b, e and c are
// resume, pause and destroy.
package com.google.android.gms.ads.a0;

import android.content.Context;

import com.google.android.gms.ads.e;

public class c {
    private d listener;
    private boolean loaded;

    public void d(d listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, e request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded)
            listener.q0();
        else
            listener.h0(3);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.z0();
        listener.r0();
        listener.onRewardedVideoCompleted();
        listener.A0(new b_2());
        listener.o0();
    }

    public void b(Context context) {
    }

    public void e(Context context) {
    }

    public void c(Context context) {
    }
}
