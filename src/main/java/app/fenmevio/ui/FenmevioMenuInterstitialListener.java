/*
 * Interstitial listener for the menu that reacts to two events. A finished load calls
 * triggerDelayedLoad. A load error calls triggerNativeAd with true when the menu has
 * getInterstitialFirst set and the listener was not built as dismissed. Every other callback does
 * nothing.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import uyg.kuranhatmiseriffree.com.FenmevioMenu;

public final class FenmevioMenuInterstitialListener implements InterstitialAdListener {
    final FenmevioMenu menu;
    final boolean dismissed;

    public FenmevioMenuInterstitialListener(FenmevioMenu menu, boolean dismissed) {
        this.menu = menu;
        this.dismissed = dismissed;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Any exception from triggerDelayedLoad is swallowed here, so it never travels back into
        // the ad SDK's callback.
        try {
            FenmevioMenu.triggerDelayedLoad(this.menu);
        } catch (Exception e) {}
    }

    @Override
    public void onError(Ad ad, AdError e) {
        if (FenmevioMenu.getInterstitialFirst(this.menu) && !this.dismissed) {
            FenmevioMenu.triggerNativeAd(this.menu, true);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
