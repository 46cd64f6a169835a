/*
 * Holds one list row's widgets: a translation row fills txt, info, divTer and deger, while a
 * separator row fills only divTerK.
 */
package app.fenmevio.ui;

import android.widget.ImageView;
import android.widget.TextView;

// View holder for translation rows
public final class TranslationRowHolder {
    final TranslationListAdapter in;
    TextView txt;
    TextView info;
    ImageView deger;
    ImageView divTer;
    TextView divTerK;
    
    public TranslationRowHolder(TranslationListAdapter in) {
        this.in = in;
    }
    
}
