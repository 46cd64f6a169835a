/*
 * Opens TranslationManagerActivity when the preference is clicked. The activity is started through
 * the fragment with an intent built on Ayarlar.appContext, and the click counts as handled.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.Intent;

import androidx.preference.Preference;

public final class TranslationManagerClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public TranslationManagerClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        this.fragment.startActivity(new Intent(Ayarlar.appContext, TranslationManagerActivity.class));
        return true;
    }
}
