// Stands in for androidx.preference.Preference.OnPreferenceClickListener (l1.l_2).
package l1;

import androidx.preference.Preference;

public interface l_2 {
    boolean a(Preference preference);
}
