package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Click handler for one list row that asks the translation screen to activate the row at the
 * position fixed when the handler was created.
 */
public final class TranslationSelectListener
  implements View.OnClickListener
{
  final TranslationListAdapter adapter;
  final int position;
  
  public TranslationSelectListener(TranslationListAdapter adapter, int pos)
  {
    this.adapter = adapter;
    this.position = pos;
  }
  
  public void onClick(View v)
  {
    TranslationManagerActivity.activateTranslation(this.adapter.in, this.position);
  }
}
