// Stands in for androidx.preference.Preference: wraps a platform android.preference.Preference.
package androidx.preference;

/**
 * Wraps and forwards to a platform preference, while the AndroidX Preference is a standalone
 * class.
 */
public class Preference {
    public final android.preference.Preference preference;

    public Preference(android.preference.Preference preference) {
        this.preference = preference;
    }

    public void setSummary(CharSequence summary) {
        preference.setSummary(summary);
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        preference.setOnPreferenceClickListener(p -> listener.onPreferenceClick(this));
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        preference.setOnPreferenceChangeListener((p, value) -> listener.onPreferenceChange(this, value));
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
