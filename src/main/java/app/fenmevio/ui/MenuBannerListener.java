package app.fenmevio.ui;

import ads.BannerListener;
import app.ads.AdErrorType;

import com.meldador.ads.Banner;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Menu banner listener: after a Meldador result, falls back to a Facebook banner once.
 */
public final class MenuBannerListener
  implements BannerListener
{
  final AnaMenu menu;
  final boolean retryOnFail;
  
  public MenuBannerListener(AnaMenu parm, boolean isSecondAttempt)
  {
    this.menu = parm;
    this.retryOnFail = isSecondAttempt;
  }
  
  public void onAdLoaded(Banner ad)
  {
    // The fallback runs on load as well as on failure, but only on a first attempt with the
    // Meldador flag set.
    if ((AnaMenu.getMeldadorAdLoaded(this.menu)) && (!this.retryOnFail)) {
      this.menu.loadFacebookAd(true);
    }
  }
  
  public void onAdFailed(AdErrorType error)
  {
    if ((AnaMenu.getMeldadorAdLoaded(this.menu)) && (!this.retryOnFail)) {
      this.menu.loadFacebookAd(true);
    }
  }
  
  public void onAdClosed() {}
  
  public void onAdClicked(Banner ad) {}
  
  public void onAdExpanded() {}
}
