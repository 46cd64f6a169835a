/*
 * Handles the feedback preference click by opening a chooser for an email draft whose bracketed
 * subject joins the app name and the feedback label. When no app can take it, a short toast from
 * R.string.intent_mesaj is shown instead.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import java.net.URLEncoder;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    final Ayarlar.SettingsFragment fragment;

    public FeedbackClickListener(Ayarlar.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        String mesaj = Ayarlar.appContext.getResources().getString(R.string.app_name) + " " + Ayarlar.appContext.getResources().getString(R.string.feedback);
        Intent feedback = new Intent(Intent.ACTION_SENDTO);
        // Needed when starting an activity from a non-activity context.
        feedback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // URLEncoder turns spaces into "+", so replacing "+" afterwards puts the spaces back: "[A
        // B]" encodes to "%5BA+B%5D" and becomes "%5BA B%5D". A literal "+" in the text is encoded
        // as "%2B" and is left alone.
        feedback.setData(Uri.parse("mailto:feedback@mail.example?subject=" + URLEncoder.encode("[" + mesaj + "]").replace("+", " ")));
        try {
            Ayarlar.appContext.startActivity(Intent.createChooser(feedback, Ayarlar.appContext.getResources().getString(R.string.feedback)));
            return true;
        } catch (Exception e) {
            Toast.makeText(Ayarlar.appContext, Ayarlar.appContext.getResources().getString(R.string.intent_mesaj), Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
