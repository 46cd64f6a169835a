/*
 * Answers a preference click by calling the fragment's openMarketSearch helper and always
 * reporting the click as handled.
 */
package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class OtherAppsClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public OtherAppsClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Ayarlar.SettingsFragment.openMarketSearch(this.fragment);
        return true;
    }
}
