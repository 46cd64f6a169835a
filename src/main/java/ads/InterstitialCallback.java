package ads;

import app.ads.AdErrorType;

/**
 * Callbacks for interstitial ad events.
 */
public interface InterstitialCallback {
    void onAdLoaded();
    void onAdExpanded();
    void onAdClosed();
    void onAdDisplayed(InterstitialAd2 ad);
    void onAdClicked(InterstitialAd2 ad);
    void onAdFailed(AdErrorType errorType);
    default void onAdRequested(InterstitialAd2 ad) {}
}
