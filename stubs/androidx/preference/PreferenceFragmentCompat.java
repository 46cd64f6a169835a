// Stands in for androidx.preference.PreferenceFragmentCompat: a platform android.preference.PreferenceFragment.
package androidx.preference;

import android.content.Context;
import android.preference.PreferenceFragment;

public class PreferenceFragmentCompat extends PreferenceFragment {
    /**
     * Gives null when detached, while the AndroidX method throws IllegalStateException.
     */
    public Context requireContext() {
        return getActivity();
    }

    /** findPreference, wrapped */
    public Preference preference(String key) {
        return new Preference(findPreference(key));
    }
}
