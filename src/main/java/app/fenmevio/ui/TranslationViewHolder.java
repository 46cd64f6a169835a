package app.fenmevio.ui;

import android.widget.ImageView;

/**
 * Mutable holder with a single public image view field.
 */
public final class TranslationViewHolder
{
  public ImageView icon;
}
