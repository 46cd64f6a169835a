/*
 * Adapts ad service results to a banner. Only the service's no-argument onAdFailed acts, reporting
 * "No ads found." through the banner's notifyError; every other callback is empty.
 */
package ads;

import app.ads.AdServiceListener;

import com.meldador.ads.Banner;

import app.ads.AdErrorType;

public final class BannerNoFillListener implements BannerListener, AdServiceListener {
    public final Banner banner;

    public BannerNoFillListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(Banner banner) {

    }

    @Override
    public void onAdClicked(Banner banner) {

    }

    @Override
    public void onAdExpanded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(AdErrorType errorType) {
    }

    /**
     * This overload carries no error type, unlike the BannerListener one, so a fixed message is
     * sent.
     */
    @Override
    public void onAdFailed() {

        banner.notifyError("No ads found.");

    }

    @Override
    public void onAdLoaded() {

    }
}
