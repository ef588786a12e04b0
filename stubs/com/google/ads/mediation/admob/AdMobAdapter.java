// Stand-in for the AdMob mediation adapter class, which the app names to key its ad requests' extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
