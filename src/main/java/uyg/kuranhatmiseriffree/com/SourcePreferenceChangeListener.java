package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

/**
 * The Preference library calls this before it stores the new value. A parse error thrown here
 * leaves the old value stored.
 */
public final class SourcePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final Ayarlar.SettingsFragment fragment;

    public SourcePreferenceChangeListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object value) {
        // Parses the new value as an int for updateSourceSummary, so non-numeric text throws.
        // Returning true accepts it.
        Ayarlar.SettingsFragment.updateSourceSummary(this.fragment, Integer.parseInt(value.toString()));
        return true;
    }
}
