/*
 * On a dialog button click, writes 0 into the reading-progress preferences and shows a long toast
 * from R.string.cuz_res.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class ResetProgressDialogListener implements DialogInterface.OnClickListener {
    final Ayarlar.SettingsFragment fragment;

    public ResetProgressDialogListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor prefs = Ayarlar.appContext.getSharedPreferences("Oku", Context.MODE_PRIVATE).edit();
        prefs.putInt("Oku", 0);
        prefs.commit();
        // i runs from 1 to 30, so 30 files are zeroed, each named "cuzN" with key "cuzN". These
        // match the names Video reads in showExitDialog, so a zeroed juz shows its exit dialog
        // again.
        for (int i = 1; i < 31; i++) {
            String Oku = "cuz" + i;
            SharedPreferences.Editor preferences = Ayarlar.appContext.getSharedPreferences(Oku, Context.MODE_PRIVATE).edit();
            preferences.putInt(Oku, 0);
            preferences.commit();
        }
        Toast.makeText(Ayarlar.appContext, this.fragment.requireContext().getString(R.string.cuz_res), Toast.LENGTH_LONG).show();
    }
}
