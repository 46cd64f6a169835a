// Stand-in for the Facebook Audience Network SDK's load-ad config and its builder (one class here).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig {
    AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }

    /** Answers on the main looper: no fill when a test asked for it, else onFilled then onAdLoaded. */
    void answer(Ad ad, Runnable onFilled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdSettings.noFill) {
                listener.onError(ad, AdError.NO_FILL);
            } else {
                onFilled.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
