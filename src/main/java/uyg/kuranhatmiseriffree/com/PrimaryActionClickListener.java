package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class PrimaryActionClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public PrimaryActionClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls openMarketSearch for the fragment. Returning true consumes the click.
     */
    @Override
    public boolean onPreferenceClick(Preference pref) {
        Ayarlar.SettingsFragment.openMarketSearch(this.fragment);
        return true;
    }
}
