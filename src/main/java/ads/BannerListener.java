/*
 * Callbacks a banner host implements to hear about load, expand, close, click, failure and,
 * optionally, request events.
 */
package ads;

import com.meldador.ads.Banner;

import app.ads.AdErrorType;

public interface BannerListener {
    void onAdLoaded(Banner banner);
    void onAdExpanded();
    void onAdClosed();
    void onAdClicked(Banner banner);
    void onAdFailed(AdErrorType errorType);
    default void onAdRequested(Banner banner) {}
}
