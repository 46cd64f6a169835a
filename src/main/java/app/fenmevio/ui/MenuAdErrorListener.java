/*
 * Handles Facebook banner callbacks on the main menu; only an error acts, possibly loading a
 * Meldador banner once as a fallback.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Menu Facebook banner listener that falls back to Meldador on error.
 */
public final class MenuAdErrorListener
  implements AdListener
{
  final AnaMenu menu;
  final boolean retryOnFail;
  
  public MenuAdErrorListener(AnaMenu parm, boolean isSecondAttempt)
  {
    this.menu = parm;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded(Ad ad) {}
  
  public void onAdClicked(Ad ad) {}
  
  public void onError(Ad ad, AdError adError)
  {
    // MenuLayoutUpdater sets the Facebook flag only when it chose Facebook, and the fallback load
    // passes true, so a failure leads to at most one Meldador attempt.
    if ((AnaMenu.getFacebookAdLoaded(this.menu)) && (!this.retryOnFail)) {
      AnaMenu.loadMeldadorBannerFor(this.menu, true);
    }
  }
  
  public void onLoggingImpression(Ad ad) {}
}
