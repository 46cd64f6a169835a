package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Click handler that closes the main menu's exit dialog and ends the whole process with
 * System.exit, without saving the rate flag.
 */
public final class CancelExitListener
  implements View.OnClickListener
{
  final AnaMenu menu;
  
  public CancelExitListener(AnaMenu paramAnaMenu)
  {
    this.menu = paramAnaMenu;
  }
  
  public void onClick(View v)
  {
    AnaMenu.getExitDialog(this.menu).dismiss();
    System.exit(0);
  }
}
