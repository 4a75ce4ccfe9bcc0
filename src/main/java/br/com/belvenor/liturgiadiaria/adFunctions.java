/*
 * Loads interstitial and banner ads from three ad units tried in a fixed order, moving to the next
 * unit only when the previous load fails. For interstitials, the field InterstitialAdAdMob is
 * replaced by a new ad object at each step, so it always holds the latest attempt. For banners,
 * three existing AdViews are loaded in turn, and each is made visible only when its own load
 * succeeds.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class adFunctions extends Activity {

        public InterstitialAd InterstitialAdAdMob;
        public InterstitialAd InterstitialAdAdMobSaida;

        /**
         * Entry point for interstitials; it is also called again from onAdClosed so that a fresh
         * ad starts loading once the shown one is closed.
         */
        public void RequestIntersticial(final Context context) {

            IntersticialCPMDinamico(context);

        }


        public void IntersticialCPMDinamico(final Context context) {

            final AdRequest request = new AdRequest.Builder().build();
            InterstitialAdAdMob = new InterstitialAd(context);
            // Tries the unit named intersticial_max first, then intersticial_med, then
            // intersticial; a failure on the last unit ends the chain silently.
            InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial_max));

            InterstitialAdAdMob.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCodeMax) {

                    final AdRequest request = new AdRequest.Builder().build();



                    // The fallback is a new InterstitialAd object with its own unit id and
                    // listener; the failed one is dropped when the field is overwritten.
                    InterstitialAdAdMob = new InterstitialAd(context);
                    InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial_med));

                    InterstitialAdAdMob.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(int errorCodeMed) {

                            final AdRequest request = new AdRequest.Builder().build();

                            InterstitialAdAdMob = new InterstitialAd(context);
                            InterstitialAdAdMob.setAdUnitId(context.getResources().getString(R.string.intersticial));

                            InterstitialAdAdMob.setAdListener(new AdListener() {

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }
                            });

                            InterstitialAdAdMob.loadAd(request);
                        }

                    });

                    InterstitialAdAdMob.loadAd(request);
                }

                // Only the first-level ad reloads on close. The fallback ads' listeners do not
                // override onAdClosed, so after one of them is shown no new request starts from
                // here.
                @Override
                public void onAdClosed() {
                    RequestIntersticial(context);
                }
            });



            InterstitialAdAdMob.loadAd(request);
        }


    /**
     * Runs the same three-step order on banners: adMax first, adMed only if adMax fails, adGeral
     * only if adMed fails. Each listener is attached before its loadAd, so no result is missed.
     */
    public void bannerCPMDinamico(final Context context, LinearLayout layAd, final AdView adMax, final AdView adMed, final AdView adGeral) {

        final AdRequest request = new AdRequest.Builder().build();

        adMax.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCodeMax) {

                final AdRequest request = new AdRequest.Builder().build();



                adMed.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCodeMed) {

                        final AdRequest request = new AdRequest.Builder().build();

                        adGeral.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                    adGeral.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }
                        });

                        adGeral.loadAd(request);
                    }

                    @Override
                    public void onAdLoaded() {
                            adMed.setVisibility(View.VISIBLE);
                    }

                });

                adMed.loadAd(request);
            }

            @Override
            public void onAdLoaded() {
                    adMax.setVisibility(View.VISIBLE);
            }

        });

        adMax.loadAd(request);

    }

}
