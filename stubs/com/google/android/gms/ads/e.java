// Stand-in for the Google Mobile Ads SDK's AdRequest (e) and its builder (a_2): b(Class, Bundle)
// adds an adapter's extras, d() builds.
package com.google.android.gms.ads;

import android.os.Bundle;

public class e {
    public static class a_2 {
        public a_2 b(Class<?> adapter, Bundle extras) {
            return this;
        }

        public e d() {
            return new e();
        }
    }
}
