/*
 * Dialog button listener that closes the dialog it belongs to, whichever button was pressed, and
 * does nothing else.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;

import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

public final class TranslationManagerDismissListener implements DialogInterface.OnClickListener {
    final TranslationManagerActivity activity;

    public TranslationManagerDismissListener(TranslationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
