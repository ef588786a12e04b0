// Stand-in for the Google Mobile Ads SDK's RewardItem (b_2).
package com.google.android.gms.ads.a0;

public class b_2 {
}
