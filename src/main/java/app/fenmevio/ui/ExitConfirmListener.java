/*
 * Click handler that closes the exit dialog, then, only when AppState reports a connection, saves
 * the rate flag, opens the app's market page and ends the process.
 */
package app.fenmevio.ui;

import android.view.View;
import android.widget.Toast;

import uyg.kuranhatmiseriffree.com.AnaMenu;
import uyg.kuranhatmiseriffree.com.R;
import state.AppState;

public final class ExitConfirmListener
  implements View.OnClickListener
{
  final AnaMenu menu;
  
  public ExitConfirmListener(AnaMenu paramAnaMenu)
  {
    this.menu = paramAnaMenu;
  }
  
  public void onClick(View v)
  {
    AnaMenu.getExitDialog(this.menu).dismiss();
    
    // When offline, the app keeps running and shows a short toast with the int_bag string instead.
    if (!AppState.isOnline()) {
      Toast.makeText(this.menu, this.menu.getResources().getString(R.string.int_bag), Toast.LENGTH_SHORT).show();
    } else {
      AnaMenu.saveRateFlagFor(this.menu);
      AnaMenu.openMarketPageFor(this.menu);
      System.exit(0);
    }
  }
}
