/*
 * Runnable that shows the interstitial returned by TranslationManagerActivity's static
 * getInterstitialAd, only when that ad is non-null, loaded and not invalidated. Each check calls
 * the getter again.
 */
package app.fenmevio.ui;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

public final class TranslationManagerAdShower implements Runnable {
    final TranslationManagerActivity activity;

    public TranslationManagerAdShower(TranslationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TranslationManagerActivity.getInterstitialAd() != null && TranslationManagerActivity.getInterstitialAd().isAdLoaded()) {
            if (TranslationManagerActivity.getInterstitialAd().isAdInvalidated()) {
                return;
            }

            TranslationManagerActivity.getInterstitialAd().show();
        }
    }
}
