/*
 * Opens the link text in R.string.inst_sum with an ACTION_VIEW intent through the fragment's
 * tryStartActivity helper. When that helper reports false, a short toast from
 * R.string.facebookmesaj is shown; the click is reported as handled either way.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

public final class InstagramClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public InstagramClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.fragment.requireContext().getString(R.string.inst_sum)));
        if (!Ayarlar.SettingsFragment.tryStartActivity(this.fragment, intent)) {
            Toast.makeText(Ayarlar.appContext, this.fragment.requireContext().getString(R.string.facebookmesaj), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
