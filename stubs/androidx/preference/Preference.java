// Stands in for androidx.preference.Preference: wraps a platform android.preference.Preference.
package androidx.preference;

import l1.k_2;
import l1.l_2;

public class Preference {
    public final android.preference.Preference preference;

    public Preference(android.preference.Preference preference) {
        this.preference = preference;
    }

    /** setSummary */
    public void v(CharSequence summary) {
        preference.setSummary(summary);
    }

    public void setOnPreferenceClickListener(l_2 listener) {
        preference.setOnPreferenceClickListener(p -> listener.a(this));
    }

    public void setOnPreferenceChangeListener(k_2 listener) {
        preference.setOnPreferenceChangeListener((p, value) -> listener.a(this, value));
    }
}
