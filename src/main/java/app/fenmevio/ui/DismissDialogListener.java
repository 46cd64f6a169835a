package app.fenmevio.ui;

import android.content.DialogInterface;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Dialog button handler that dismisses the dialog it belongs to, whichever button was pressed, and
 * does nothing else.
 */
public final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final TranslationManagerActivity activity;
  
  public DismissDialogListener(TranslationManagerActivity act)
  {
    activity = act;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
