/*
 * Handles Facebook banner callbacks for the translation screen; only an error does anything, and
 * it may start a Meldador banner as a fallback.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * On a Facebook banner error, falls back to a Meldador banner once.
 */
public final class BannerAdErrorListener
  implements AdListener
{
  final TranslationManagerActivity activity;
  /**
   * True when this listener belongs to a fallback load; such a listener never starts another
   * fallback, so the two networks cannot keep retrying each other.
   */
  final boolean retryOnFail;
  
  public BannerAdErrorListener(TranslationManagerActivity act, boolean isSecondAttempt)
  {
    this.activity = act;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded(Ad ad) {}
  
  public void onAdClicked(Ad ad) {}
  
  public void onError(Ad ad, AdError adError)
  {
    // The fallback needs both the activity's Facebook banner flag and a first attempt; it passes
    // true so the Meldador load is marked as the retry.
    if ((TranslationManagerActivity.isFbBannerEnabled(this.activity)) && (!this.retryOnFail)) {
      TranslationManagerActivity.startMeldadorBanner(this.activity, true);
    }
  }
  
  public void onLoggingImpression(Ad ad) {}
}
