// Stand-in for the Google Mobile Ads SDK's PublisherAdView (e): a plain view that takes the
// banner's size, unit id and request (a loads it).
package com.google.android.gms.ads.u;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.f;

public class e extends View {
    private String adUnitId;
    private d request;

    public e(Context context) {
        super(context);
    }

    public void setAdSizes(f... sizes) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void a(d request) {
        this.request = request;
    }

    public d getRequest() {
        return request;
    }
}
