/*
 * Runnable that shows the menu's interstitial ad only when one exists, has finished loading and
 * has not been invalidated. In every other case run returns without effect.
 */
package app.fenmevio.ui;

import uyg.kuranhatmiseriffree.com.FenmevioMenu;

public final class DelayedLoadTask implements Runnable {
    final FenmevioMenu menu;

    public DelayedLoadTask(FenmevioMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        if (FenmevioMenu.getInterstitialAd(this.menu) != null && FenmevioMenu.getInterstitialAd(this.menu).isAdLoaded()) {
            if (FenmevioMenu.getInterstitialAd(this.menu).isAdInvalidated()) {
                return;
            }

            FenmevioMenu.getInterstitialAd(this.menu).show();
        }
    }
}
