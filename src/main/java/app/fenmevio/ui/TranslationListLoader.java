package app.fenmevio.ui;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import state.AppState;
import util.StringConcat;
import uyg.kuranhatmiseriffree.com.AnaMenu;
import uyg.kuranhatmiseriffree.com.Ayarlar;
import uyg.kuranhatmiseriffree.com.R;
import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Builds a fixed list of thirty entries in the background and shows it on the translation screen
 * when the work is done. As an AsyncTask, doInBackground runs loadTranslations off the UI thread,
 * and onPostExecute then passes the result to showTranslations on the UI thread. The loader reads
 * the activity's source setting for each entry and writes the finished list back into the
 * activity, which then owns it. The list comes from the cuz string resource and numeric suffixes;
 * nothing is read from the network here.
 */
public final class TranslationListLoader
  extends AsyncTask<Void, Void, List<TranslationItem>>
{
  final TranslationManagerActivity activity;
  
  public TranslationListLoader(TranslationManagerActivity act)
  {
    this.activity = act;
  }
  
  public List<TranslationItem> loadTranslations(Void... params)
  {
    // Thirty display names, each made from the cuz string resource and a suffix from -1 to -30, in
    // order; the array length sets how many entries the loop creates.
    String[] names = {
      StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-1"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-2"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-3"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-4"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-5"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-6"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-7"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-8"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-9"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-10"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-11"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-12"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-13"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-14"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-15"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-16"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-17"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-18"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-19"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-20"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-21"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-22"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-23"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-24"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-25"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-26"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-27"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-28"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-29"), StringConcat.resourcePlusSuffix(this.activity, R.string.cuz, new StringBuilder(), "-30") };
    

    List<TranslationItem> items = new ArrayList<>();
    // Index i is zero-based, but file numbers are one-based, so i = 0 gives file number 1 and i =
    // 29 gives 30.
    for (int i = 0; i < names.length; i++)
    {
      String audioFileToPlay = "";
      // Source value "0" picks the default audio base URL; any other value uses the alternate one.
      if (Ayarlar.getSourceValue(this.activity).equals("0")) {
        String dataDirectory = AnaMenu.dataDirectory;
        // Builds the source path from the chosen base and the one-based number, so entry 0 gets
        // the base followed by 1.mov.
        audioFileToPlay = AppState.primaryVideoBase + (i + 1) + ".mov";
      } else {
        String dataDirectory = AnaMenu.dataDirectory;
        audioFileToPlay = AppState.secondaryVideoBase + (i + 1) + ".mov";
      }
      // Evaluated left to right, so i + 1 is numeric addition before concatenation: i = 9 gives
      // 10.mp4, not 91.mp4.
      String url = i + 1 + ".mp4";
      // Passes the .mp4 name as the local file name and the .mov path as the source path.
      items.add(new TranslationItem(i, names[i], "", url, audioFileToPlay, false));
    }
    return items;
  }
  
  /**
   * Stores the list in the activity first, then reads it back to decide whether to show the error
   * text or the list.
   */
  public void showTranslations(List<TranslationItem> items)
  {
    // The activity keeps this list; updateList and the row handlers then work from it.
    TranslationManagerActivity.setTranslations(this.activity, items);
    this.activity.showProgress(false);
    // With no list stored, the message area shows the load error text and the list view stays as
    // it was.
    if (TranslationManagerActivity.getTranslations(this.activity) == null) {
      TranslationManagerActivity.getMessageArea(this.activity).setText(R.string.error_getting_translation_list);
    } else {
      // Hides the message and shows the list.
      TranslationManagerActivity.getMessageArea(this.activity).setVisibility(View.GONE);
      TranslationManagerActivity.getTranslationList(this.activity).setVisibility(View.VISIBLE);
      TranslationManagerActivity.updateList(this.activity);
    }
  }
  
  public List<TranslationItem> doInBackground(Void... params)
  {
    return loadTranslations(params);
  }
  
  /**
   * Runs on the UI thread, which is why showTranslations may touch views here.
   */
  public void onPostExecute(List<TranslationItem> items)
  {
    showTranslations(items);
  }
}
