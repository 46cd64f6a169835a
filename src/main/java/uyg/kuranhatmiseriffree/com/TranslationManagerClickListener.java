package uyg.kuranhatmiseriffree.com;

import android.content.Intent;

import androidx.preference.Preference;

public final class TranslationManagerClickListener implements l1.l_2 {
    final Ayarlar.SettingsFragment fragment;

    public TranslationManagerClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Preference pref) {
        // Explicit intent for TranslationManagerActivity. Returning true marks the click handled.
        this.fragment.E1(new Intent(Ayarlar.appContext, TranslationManagerActivity.class));
        return true;
    }
}
