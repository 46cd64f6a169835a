package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class SecondaryActionClickListener implements l1.l_2 {
    final Ayarlar.SettingsFragment fragment;

    public SecondaryActionClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Preference pref2) {
        // Calls showConfirmDialog for the fragment. Returning true consumes the click.
        Ayarlar.SettingsFragment.showConfirmDialog(this.fragment);
        return true;
    }
}
