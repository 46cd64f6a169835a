/*
 * Chooses which banner network the main menu shows and starts its load, alternating between
 * networks through a stored counter.
 */
package app.fenmevio.ui;

import android.view.View;
import android.widget.LinearLayout;

import state.AppState;
import uyg.kuranhatmiseriffree.com.AnaMenu;

public final class MenuLayoutUpdater
  implements Runnable
{
  final AnaMenu menu;
  final LinearLayout layout;
  
  public MenuLayoutUpdater(AnaMenu paramAnaMenu, LinearLayout paramLinearLayout)
  {
    this.menu = paramAnaMenu;
    this.layout = paramLinearLayout;
  }
  
  public void run()
  {
    // Reads the counter before increasing it, so successive runs alternate: a counter of 5 gives
    // mode 1 (Facebook), and the next run gets 6, giving mode 0 (Meldador).
    long adMode = AppState.getCounter(AnaMenu.getPrefsName(this.menu)) % 2L;
    
    // Both flags are cleared first so that only the chosen network's flag is true; the fallback
    // listeners check these flags.
    AnaMenu.setFacebookAdLoaded(this.menu, false);
    AnaMenu.setMeldadorAdLoaded(this.menu, false);
    if (AppState.meldadorBanner.equals("0")) {
      adMode = 1L;
    }
    if (AppState.facebookBanner.equals("0")) {
      adMode = 0L;
    }
    // Checked last so it overrides the two single overrides: with both banners set to "0", mode 2
    // hides the ad container and the layout.
    if ((AppState.meldadorBanner.equals("0")) && (AppState.facebookBanner.equals("0"))) {
      adMode = 2L;
    }
    AppState.increaseCounter(AnaMenu.getPrefsName(this.menu));
    if (adMode == 0L) {
      try
      {
        AnaMenu.setMeldadorAdLoaded(this.menu, true);
        AnaMenu.loadMeldadorBannerFor(this.menu, false);
      }
      catch (Exception e) {}
    } else if (adMode == 1L) {
      AnaMenu.setFacebookAdLoaded(this.menu, true);
      this.menu.loadFacebookAd(false);
    } else {
      // Hides both views because no network is enabled.
      AnaMenu.getAdContainer().setVisibility(View.GONE);
      this.layout.setVisibility(View.GONE);
    }
  }
}
