/*
 * Banner listener for the FenmevioMenu screen: the loaded and the failed callbacks both call
 * loadBannerFallback(true) while getAdViewFirst is true and retried is false; the other callbacks
 * do nothing.
 */
package app.fenmevio.ui;

import com.meldador.ads.Banner;

import app.ads.AdErrorType;
import uyg.kuranhatmiseriffree.com.FenmevioMenu;

// Banner ad callbacks for FenmevioMenu entry screen
public final class FenmevioMenuBannerListener implements ads.BannerListener {
    final FenmevioMenu in;
    /**
     * When set to true by the caller, this stops both callbacks from asking for another banner.
     */
    final boolean retried;
    public FenmevioMenuBannerListener(FenmevioMenu in, boolean retried) {
        this.in = in;
        this.retried = retried;
    }

    @Override
    public void onAdLoaded(Banner banner) {
        if (FenmevioMenu.getAdViewFirst(in) && !this.retried) {
            this.in.loadBannerFallback(true);
        }
    }

    @Override
    public void onAdClicked(Banner ad) {
        
    }

    @Override
    public void onAdExpanded() {    }

    @Override
    public void onAdClosed() {
        
    }

    @Override
    public void onAdFailed(AdErrorType errorType) {
        if (FenmevioMenu.getAdViewFirst(in) && !this.retried) {
            this.in.loadBannerFallback(true);
        }
    }

}
