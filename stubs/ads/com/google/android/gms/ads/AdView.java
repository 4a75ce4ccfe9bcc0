/*
 * Stand-in for the ad service's banner, com.google.android.gms.ads.AdView, which no registry here
 * serves. It is a plain view that shows nothing; loadAd never fills (see AdLoader).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements AdLoader.Holder {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
