/*
 * Part of the stand-in for the ad service (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network: every load is answered later, on the main looper, as "no fill".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoader {

    private AdLoader() {
    }

    /** Answers the listener that is set when the answer comes, as the real service does. */
    static void load(final Holder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdListener listener = holder.getAdListener();
                if (listener != null) {
                    // 3: the ad service's code for "no fill"
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    interface Holder {
        AdListener getAdListener();
    }
}
