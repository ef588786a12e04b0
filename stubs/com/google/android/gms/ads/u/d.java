// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest (d) and its builder (a_2):
// a(Class, Bundle) adds an adapter's extras, b() builds.
package com.google.android.gms.ads.u;

import android.os.Bundle;

public class d {
    private final Bundle extras;

    private d(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras;
    }

    public static class a_2 {
        private Bundle extras;

        public a_2 a(Class<?> adapter, Bundle extras) {
            this.extras = extras;
            return this;
        }

        public d b() {
            return new d(extras);
        }
    }
}
