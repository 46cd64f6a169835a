package app.fenmevio.ui;

import ads.BannerListener;
import app.ads.AdErrorType;

import com.meldador.ads.Banner;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Fallback listener: after a Meldador banner result, loads a Facebook banner on the activity.
 */
public final class BannerAdListener
  implements BannerListener
{
  final TranslationManagerActivity activity;
  final boolean retryOnFail;
  
  public BannerAdListener(TranslationManagerActivity act, boolean isSecondAttempt)
  {
    this.activity = act;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded(Banner ad)
  {
    // Fires only on a first attempt with the Meldador flag set; passing true on the follow-up
    // stops the two networks retrying each other endlessly.
    if ((TranslationManagerActivity.isBannerAdEnabled(this.activity)) && (!this.retryOnFail)) {
      this.activity.loadFacebookBanner(true);
    }
  }
  
  public void onAdFailed(AdErrorType error)
  {
    if ((TranslationManagerActivity.isBannerAdEnabled(this.activity)) && (!this.retryOnFail)) {
      this.activity.loadFacebookBanner(true);
    }
  }
  
  public void onAdClosed() {}
  
  public void onAdClicked(Banner ad) {}
  
  public void onAdExpanded() {}
}
