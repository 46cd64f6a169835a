/*
 * Ad listener that acts only on a load error. If the menu reports getBannerFirst and this listener
 * was not built as dismissed, it calls triggerBannerAd with true; the click, load and impression
 * callbacks do nothing.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import uyg.kuranhatmiseriffree.com.FenmevioMenu;

public final class AdViewListener implements AdListener {
    final FenmevioMenu menu;
    /**
     * Fixed when the listener is built, so onError reads the value given then and not any later
     * state of the menu.
     */
    final boolean dismissed;
    public AdViewListener(FenmevioMenu menu, boolean dismissed) {
        this.menu = menu;
        this.dismissed = dismissed;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError error) {
        if (FenmevioMenu.getBannerFirst(this.menu) && !this.dismissed) {
            FenmevioMenu.triggerBannerAd(this.menu, true);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {}
}
