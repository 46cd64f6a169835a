// Stands in for androidx.preference.Preference.OnPreferenceChangeListener (l1.k_2).
package l1;

import androidx.preference.Preference;

public interface k_2 {
    boolean a(Preference preference, Object newValue);
}
