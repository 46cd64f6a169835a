package app.fenmevio.ui;

import ads.Interstitial;
import ads.InterstitialCallback;
import app.ads.AdErrorType;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Meldador interstitial callbacks that fall back to a Facebook interstitial on the first attempt.
 */
public final class InterstitialRetryListener
  implements InterstitialCallback
{
  final TranslationManagerActivity activity;
  final boolean retryOnFail;
  
  public InterstitialRetryListener(TranslationManagerActivity act, boolean isSecondAttempt)
  {
    this.activity = act;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded() {}
  
  public void onAdDisplayed(Interstitial ad)
  {
    // Display and failure both trigger the fallback when the Meldador flag is set and this is not
    // a retry.
    if ((TranslationManagerActivity.isNativeAdEnabled(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.startInterstitial(this.activity, true);
    }
  }
  
  public void onAdFailed(AdErrorType error)
  {
    if ((TranslationManagerActivity.isNativeAdEnabled(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.startInterstitial(this.activity, true);
    }
  }
  
  /**
   * Shows the interstitial once it is ready, skipped once the activity is destroyed.
   */
  public void onAdClosed()
  {
    if (!TranslationManagerActivity.isActivityDestroyed(this.activity)) {
      TranslationManagerActivity.getNativeAd(this.activity).showAd();
    }
  }
  
  public void onAdExpanded() {}
  
  public void onAdClicked(Interstitial ad) {}
}
