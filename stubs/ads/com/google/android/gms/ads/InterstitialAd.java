/*
 * Stand-in for the ad service's com.google.android.gms.ads.InterstitialAd, which no registry here
 * serves. loadAd never fills (see AdLoader), so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements AdLoader.Holder {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdLoader.load(this);
    }
}
