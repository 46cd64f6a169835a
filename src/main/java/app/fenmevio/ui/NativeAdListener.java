/*
 * Callback for the menu's ads.Interstitial ad. A displayed ad and a failed ad both call
 * triggerInterstitial with true, when the menu has getNativeFirst set and this listener was not
 * built as dismissed. A close calls showAd on the menu's native ad loader.
 */
package app.fenmevio.ui;

import ads.Interstitial;
import ads.InterstitialCallback;
import app.ads.AdErrorType;

import uyg.kuranhatmiseriffree.com.FenmevioMenu;

public final class NativeAdListener implements InterstitialCallback {
    final FenmevioMenu menu;
    final boolean dismissed;

    public NativeAdListener(FenmevioMenu menu, boolean dismissed) {
        this.menu = menu;
        this.dismissed = dismissed;
    }

    @Override
    public void onAdLoaded() {}

    /**
     * A destroyed menu is left alone. Otherwise its house interstitial is shown once the ad is
     * ready.
     */
    @Override
    public void onAdClosed() {
        if (!FenmevioMenu.isDestroyed(this.menu)) {
            FenmevioMenu.getNativeAdLoader(this.menu).showAd();
        }
    }

    @Override
    public void onAdDisplayed(Interstitial ad) {
        // Uses the same condition and call as onAdFailed, so triggerInterstitial runs whether this
        // ad was shown or failed.
        if (FenmevioMenu.getNativeFirst(this.menu) && !this.dismissed) {
            FenmevioMenu.triggerInterstitial(this.menu, true);
        }
    }

    @Override
    public void onAdExpanded() {}

    @Override
    public void onAdClicked(Interstitial ad) {}

    @Override
    public void onAdFailed(AdErrorType error) {
        if (FenmevioMenu.getNativeFirst(this.menu) && !this.dismissed) {
            FenmevioMenu.triggerInterstitial(this.menu, true);
        }
    }
}
