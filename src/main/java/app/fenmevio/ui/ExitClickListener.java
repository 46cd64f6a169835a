package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Click handler that saves the rate flag, closes the exit dialog and ends the process; the flag is
 * saved first because nothing runs after System.exit.
 */
public final class ExitClickListener
  implements View.OnClickListener
{
  final AnaMenu menu;
  
  public ExitClickListener(AnaMenu paramAnaMenu)
  {
    this.menu = paramAnaMenu;
  }
  
  public void onClick(View v)
  {
    AnaMenu.saveRateFlagFor(this.menu);
    AnaMenu.getExitDialog(this.menu).dismiss();
    System.exit(0);
  }
}
