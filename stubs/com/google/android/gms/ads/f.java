// Stand-in for the Google Mobile Ads SDK's AdSize (f); g is the size the banners ask for.
package com.google.android.gms.ads;

public class f {
    public static final f g = new f();
}
