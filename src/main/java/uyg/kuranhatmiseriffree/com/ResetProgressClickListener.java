/*
 * A preference click only opens the fragment's confirmation dialog through showConfirmDialog;
 * nothing is cleared here, and the click is reported as handled.
 */
package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class ResetProgressClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public ResetProgressClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Ayarlar.SettingsFragment.showConfirmDialog(this.fragment);
        return true;
    }
}
