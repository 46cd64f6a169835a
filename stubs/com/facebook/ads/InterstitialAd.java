// Stand-in for the Facebook Audience Network SDK's InterstitialAd: shows a plain placeholder dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    final Context context;
    public final String placementId;
    AdLoadConfig config;
    boolean loaded, invalidated;
    public Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        this.config = config;
        config.answer(this, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /**
     * Shows a tap-to-dismiss Dialog with the grey "Ad" label, not the SDK's own activity; one
     * showing invalidates the ad, so a second call returns false.
     */
    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        TextView placeholder = AdView.placeholder(context);
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(placeholder);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        invalidated = true;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        loaded = false;
        invalidated = true;
    }
}
