package app.fenmevio.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import uyg.kuranhatmiseriffree.com.AnaMenu;

/**
 * Key listener for the exit dialog that consumes every key.
 */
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
    // Key code 4 is KEYCODE_BACK; it closes the dialog.
    if (keyCode == 4) {
      AnaMenu.getExitDialog(this.menu).dismiss();
    }
    // Returning true swallows all keys, including ones that do nothing here.
    return true;
  }
}
