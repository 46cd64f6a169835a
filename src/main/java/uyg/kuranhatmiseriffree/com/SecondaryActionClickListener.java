package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class SecondaryActionClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public SecondaryActionClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref2) {
        // Calls showConfirmDialog for the fragment. Returning true consumes the click.
        Ayarlar.SettingsFragment.showConfirmDialog(this.fragment);
        return true;
    }
}
