/*
 * Key handler for the main menu's exit dialog that dismisses that dialog when Back is pressed.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import uyg.kuranhatmiseriffree.com.AnaMenu;

public final class BackKeyDismissListener
  implements DialogInterface.OnKeyListener
{
  final AnaMenu menu;
  
  public BackKeyDismissListener(AnaMenu paramAnaMenu)
  {
    this.menu = paramAnaMenu;
  }
  
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // Back closes the dialog.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      AnaMenu.getExitDialog(this.menu).dismiss();
    }
    // Returns true for every key, so the dialog consumes all key events, not only Back.
    return true;
  }
}
