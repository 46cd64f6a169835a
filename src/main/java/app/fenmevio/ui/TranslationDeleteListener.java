package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

/**
 * Click handler for one list row that asks the translation screen to show its removal dialog for
 * the row position fixed at construction.
 */
public final class TranslationDeleteListener
  implements View.OnClickListener
{
  final TranslationListAdapter adapter;
  final int position;
  
  public TranslationDeleteListener(TranslationListAdapter adapter, int pos)
  {
    this.adapter = adapter;
    this.position = pos;
  }
  
  public void onClick(View v)
  {
    TranslationManagerActivity.showRemoveDialog(this.adapter.in, this.position);
  }
}
