/*
 * Answers a preference click by calling the fragment's openMarketApp helper, then reports the
 * click as handled by returning true.
 */
package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public RateAppClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Ayarlar.SettingsFragment.openMarketApp(this.fragment);
        return true;
    }
}
