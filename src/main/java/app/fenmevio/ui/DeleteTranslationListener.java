/*
 * Confirms removal of one downloaded item: clears it as the active translation if needed, deletes
 * its file under the data directory's cuz folder, then refreshes the list.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;

import java.io.File;

import uyg.kuranhatmiseriffree.com.AnaMenu;
import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

public final class DeleteTranslationListener
  implements DialogInterface.OnClickListener
{
  final TranslationManagerActivity activity;
  final TranslationItem translation;
  
  public DeleteTranslationListener(TranslationManagerActivity act, TranslationItem item)
  {
    this.activity = act;
    this.translation = item;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    // Clears both the in-memory active item and the stored activeTranslation preference; otherwise
    // the preference would still name a file about to be deleted.
    if (this.translation.active)
    {
      TranslationManagerActivity.setActiveTranslation(this.activity, null);
      TranslationManagerActivity.getSharedPrefs(this.activity).edit().remove("activeTranslation").commit();
    }
    String cuzDir = AnaMenu.dataDirectory + "cuz/";
    File audioFile = new File(cuzDir + this.translation.fileName);
    if (audioFile.exists()) {
      audioFile.delete();
    }
    // Runs whether or not the file existed, so the list always reflects the current folder
    // contents.
    TranslationManagerActivity.updateList(this.activity);
  }
}
