// Stands in for androidx.preference.PreferenceFragmentCompat: a platform android.preference.PreferenceFragment.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;

public class PreferenceFragmentCompat extends PreferenceFragment {
    /** requireContext */
    public Context P() {
        return getActivity();
    }

    /** startActivity */
    public void E1(Intent intent) {
        startActivity(intent);
    }

    /** findPreference, wrapped */
    public Preference preference(String key) {
        return new Preference(findPreference(key));
    }
}
