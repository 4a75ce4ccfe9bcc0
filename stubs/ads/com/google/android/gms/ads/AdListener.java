/*
 * Stand-in for the ad service's com.google.android.gms.ads.AdListener, which no registry here
 * serves: only the callbacks that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
