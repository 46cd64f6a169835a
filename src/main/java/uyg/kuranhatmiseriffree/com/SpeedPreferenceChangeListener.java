package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class SpeedPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final Ayarlar.SettingsFragment fragment;

    public SpeedPreferenceChangeListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object value) {
        // Parses the new value as an int for updateThemeSummary, so non-numeric text throws.
        // Returning true accepts it.
        Ayarlar.SettingsFragment.updateThemeSummary(this.fragment, Integer.parseInt(value.toString()));
        return true;
    }
}
