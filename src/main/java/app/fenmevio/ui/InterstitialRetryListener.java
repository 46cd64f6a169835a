package app.fenmevio.ui;

import ads.InterstitialAd2;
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
  
  public void onAdDisplayed(InterstitialAd2 ad)
  {
    // Display and failure both trigger the fallback when the Meldador flag is set and this is not
    // a retry.
    if ((TranslationManagerActivity.getMeldadorInterstitialLoaded(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.loadFacebookInterstitialFor(this.activity, true);
    }
  }
  
  public void onAdFailed(AdErrorType error)
  {
    if ((TranslationManagerActivity.getMeldadorInterstitialLoaded(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.loadFacebookInterstitialFor(this.activity, true);
    }
  }
  
  /**
   * Preloads the next interstitial after close, skipped while the activity is finishing.
   */
  public void onAdClosed()
  {
    if (!TranslationManagerActivity.isFinishingFor(this.activity)) {
      TranslationManagerActivity.getInterstitialAd(this.activity).loadAd();
    }
  }
  
  public void onAdExpanded() {}
  
  public void onAdClicked(InterstitialAd2 ad) {}
}
