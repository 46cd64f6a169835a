package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Facebook interstitial callbacks: shows the ad when it loads, and falls back to Meldador on
 * error.
 */
public final class InterstitialAdErrorListener
  implements InterstitialAdListener
{
  final TranslationManagerActivity activity;
  final boolean retryOnFail;
  
  public InterstitialAdErrorListener(TranslationManagerActivity act, boolean isSecondAttempt)
  {
    this.activity = act;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded(Ad ad)
  {
    try
    {
      // Errors while showing are swallowed so an ad failure never crashes the screen.
      TranslationManagerActivity.startRefreshTimer(this.activity);
    }
    catch (Exception exception) {}
  }
  
  public void onAdClicked(Ad ad) {}
  
  public void onError(Ad ad, AdError adError)
  {
    // Only one fallback is allowed, to Meldador, and only when this is not already a retry.
    if ((TranslationManagerActivity.isInterstitialAdEnabled(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.startNativeAd(this.activity, true);
    }
  }
  
  public void onLoggingImpression(Ad ad) {}
  
  public void onInterstitialDisplayed(Ad ad) {}
  
  public void onInterstitialDismissed(Ad ad) {}
}
