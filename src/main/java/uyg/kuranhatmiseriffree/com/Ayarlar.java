/*
 * A settings activity that puts a SettingsFragment in its content area. The fragment inflates the
 * preference XML, gives change listeners to the source, speed and order entries, and gives click
 * listeners to seven action entries. It then fills the three summaries from stored values. The
 * listener classes call back through the static helpers, which reach the private preference
 * fields, open store pages and show the reset confirmation. appContext keeps the last created
 * activity for the failure toast.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import androidx.appcompat.app.AlertDialog;

/**
 * Settings: video source, speed, juz order, progress reset, file manager and links.
 */
public class Ayarlar extends AppCompatActivity {
    public static final String SOURCE_KEY = "kaynak";
    public static final String SPEED_KEY = "hiz";
    /**
     * Holds a boolean: true shows the sirasiz summary, and false or missing shows the sirali one.
     */
    public static final String ORDER_KEY = "sirasiz";
    /**
     * Holds the activity itself, not its application context, and is reassigned on each onCreate.
     */
    public static Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        setTitle(R.string.ayarlar);
        // replace swaps out whatever fragment the content view already holds.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    /** The video source: "0" primary, "1" secondary. */
    public static String getSourceValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SOURCE_KEY, "0");
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        private Preference sourcePref;
        private Preference speedPref;
        private Preference sortPref;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflation comes first because the lookups below fetch entries defined in this
            // resource.
            addPreferencesFromResource(R.xml.ayarlar);
            sourcePref = preference(SOURCE_KEY);
            sourcePref.setOnPreferenceChangeListener(new SourcePreferenceChangeListener(this));
            speedPref = preference(SPEED_KEY);
            speedPref.setOnPreferenceChangeListener(new SpeedPreferenceChangeListener(this));
            sortPref = preference(ORDER_KEY);
            sortPref.setOnPreferenceChangeListener(new OrderPreferenceChangeListener(this));
            preference("sifirla").setOnPreferenceClickListener(new ResetProgressClickListener(this));
            preference("dosya").setOnPreferenceClickListener(new TranslationManagerClickListener(this));
            preference("puan").setOnPreferenceClickListener(new RateAppClickListener(this));
            preference("diger").setOnPreferenceClickListener(new OtherAppsClickListener(this));
            preference("web").setOnPreferenceClickListener(new WebsiteClickListener(this));
            preference("instagram").setOnPreferenceClickListener(new InstagramClickListener(this));
            preference("geri").setOnPreferenceClickListener(new FeedbackClickListener(this));
            // Stored strings become array indexes, e.g. source "1" shows kaynak[1]. A non-numeric
            // value throws NumberFormatException here.
            updateSourceSummary(this, Integer.parseInt(getSourceValue(requireContext())));
            // The default speed "4" shows ses_hiz[3], because speed counts from 1.
            updateSpeedSummary(this, Integer.parseInt(getSpeedValue(requireContext())));
            boolean anyOrder = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(ORDER_KEY, false);
            sortPref.setSummary(getString(anyOrder ? R.string.sirasiz : R.string.sirali));
        }

        /** The speed: "1".."N", an entry of ses_hiz counted from 1; "4" is normal speed. */
        public static String getSpeedValue(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(SPEED_KEY, "4");
        }

        /**
         * Gives the listener classes access to the private sort preference.
         */
        public static Preference getSortPref(SettingsFragment fragment) {
            return fragment.sortPref;
        }

        /** Summary of the source list. */
        public static void updateSourceSummary(SettingsFragment fragment, int source) {
            // source must be a valid index of kaynak, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            fragment.sourcePref.setSummary(fragment.getResources().getStringArray(R.array.kaynak)[source]);
        }

        public static void updateSpeedSummary(SettingsFragment fragment, int speed) {
            // Speed 1 maps to index 0, and 0 or a value past the array's length throws.
            fragment.speedPref.setSummary(fragment.getResources().getStringArray(R.array.ses_hiz)[speed - 1]);
        }

        /** The publisher's other apps in the store. */
        public static void openMarketSearch(SettingsFragment fragment) {
            // The publisher name in the query comes from the store_publisher string.
            openStore(fragment, "market://search?q=pub:" + fragment.getString(R.string.store_publisher));
        }

        /** This app's store page, to rate it. */
        public static void openMarketApp(SettingsFragment fragment) {
            openStore(fragment, "market://details?id=" + fragment.requireContext().getPackageName());
        }

        private static void openStore(SettingsFragment fragment, String uri) {
            // Both store links share one failure path: with no app to handle the link, a short
            // toast is shown.
            if (!tryStartActivity(fragment, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)))) {
                // The facebookmesaj string serves as the message, shown through the static
                // appContext.
                Toast.makeText(appContext, fragment.getString(R.string.facebookmesaj), Toast.LENGTH_SHORT).show();
            }
        }

        /** Asks before the reading progress is reset. */
        public static void showConfirmDialog(SettingsFragment fragment) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.MyDialogTheme).setTitle(fragment.getString(R.string.sifirla));
            builder.a.g = fragment.getString(R.string.sifirla_mesaj);
            builder.setPositiveButton(fragment.getString(R.string.alert_yes), new ResetProgressDialogListener(fragment));
            builder.setNegativeButton(R.string.alert_no, new EmptyDialogListener(fragment));
            // show() does not wait for an answer, so what follows is up to the button listeners.
            builder.create().show();
        }

        /** Starts the intent; false when no app handles it. */
        public static boolean tryStartActivity(SettingsFragment fragment, Intent intent) {
            try {
                // Only ActivityNotFoundException becomes false; other exceptions from
                // startActivity propagate.
                fragment.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
