/*
 * Callbacks an app implements to follow an interstitial from request through load, display, click,
 * close or failure.
 */
package ads;

import app.ads.AdErrorType;

public interface InterstitialCallback {
    void onAdLoaded();
    void onAdExpanded();
    void onAdClosed();
    void onAdDisplayed(Interstitial ad);
    void onAdClicked(Interstitial ad);
    void onAdFailed(AdErrorType errorType);
    default void onAdRequested(Interstitial ad) {}
}
