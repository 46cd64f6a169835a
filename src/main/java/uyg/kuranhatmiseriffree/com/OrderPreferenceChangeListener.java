/*
 * Keeps the sort preference's summary in step with a boolean setting: the new value is compared as
 * text, "true" selects R.string.sirasiz and anything else R.string.sirali. Returning true lets the
 * preference store the new value.
 */
package uyg.kuranhatmiseriffree.com;

import androidx.preference.Preference;

public final class OrderPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final Ayarlar.SettingsFragment fragment;

    public OrderPreferenceChangeListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        if (value.toString().equals("true")) {
            Ayarlar.SettingsFragment.getSortPref(this.fragment).setSummary(this.fragment.requireContext().getString(R.string.sirasiz));
        } else {
            Ayarlar.SettingsFragment.getSortPref(this.fragment).setSummary(this.fragment.requireContext().getString(R.string.sirali));
        }
        return true;
    }
}
