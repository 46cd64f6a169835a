/*
 * Banner listener for FenmevioDuasi that calls loadBannerFallback(true) from both the loaded and
 * the failed callbacks, but only while getAdSw is true and retried is false.
 */
package app.fenmevio.ui;

import com.meldador.ads.Banner;

import ads.BannerListener;
import app.ads.AdErrorType;
import uyg.kuranhatmiseriffree.com.FenmevioDuasi;

// Banner callbacks for FenmevioDuasi
public final class FenmevioDuasiBannerListener implements BannerListener {
    final FenmevioDuasi in;
    /**
     * When true, neither callback requests another fallback banner.
     */
    final boolean retried;

    public FenmevioDuasiBannerListener(FenmevioDuasi in, boolean retried) {
        this.in = in;
        this.retried = retried;
    }

    @Override
    public void onAdLoaded(Banner banner) {
        if (FenmevioDuasi.getAdSw(in) && !this.retried)
            in.loadBannerFallback(true);
    }

    @Override
    public void onAdClicked(Banner ad) {
    }

    @Override
    public void onAdExpanded() {}

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(AdErrorType errorType) {
        if (FenmevioDuasi.getAdSw(in) && !this.retried)
            in.loadBannerFallback(true);
    }

}
