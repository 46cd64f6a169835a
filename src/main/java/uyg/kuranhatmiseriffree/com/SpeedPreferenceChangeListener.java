/*
 * Parses the new value's text as an int and passes it to the fragment's updateSpeedSummary; a
 * non-numeric value throws NumberFormatException. Returning true lets the preference store the
 * value.
 */
package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class SpeedPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final Ayarlar.SettingsFragment fragment;

    public SpeedPreferenceChangeListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object value) {
        Ayarlar.SettingsFragment.updateSpeedSummary(this.fragment, Integer.parseInt(value.toString()));
        return true;
    }
}
