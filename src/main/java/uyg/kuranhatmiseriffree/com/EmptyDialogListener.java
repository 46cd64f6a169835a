/*
 * Dialog button listener whose onClick does nothing; it keeps the settings fragment it is given
 * but never reads it.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    final Ayarlar.SettingsFragment fragment;

    public EmptyDialogListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
