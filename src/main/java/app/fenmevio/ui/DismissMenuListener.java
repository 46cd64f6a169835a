package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Click handler that only closes the main menu's exit dialog, leaving the app running and the rate
 * flag untouched.
 */
public final class DismissMenuListener
  implements View.OnClickListener
{
  final AnaMenu menu;
  
  public DismissMenuListener(AnaMenu paramAnaMenu)
  {
    this.menu = paramAnaMenu;
  }
  
  public void onClick(View v)
  {
    AnaMenu.getExitDialog(this.menu).dismiss();
  }
}
