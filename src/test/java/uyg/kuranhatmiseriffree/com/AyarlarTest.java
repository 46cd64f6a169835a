/*
 * Tests the Ayarlar settings screen through its PreferenceFragment. It calls the preferences'
 * change and click listeners directly, then checks summaries, saved juz flags, started intents and
 * toasts. Each test builds a fresh screen after setting the static AnaMenu.configManager.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {
    private Application app;
    private PreferenceFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AnaMenu.configManager = new AppState(app);
        Ayarlar settings = Robolectric.buildActivity(Ayarlar.class).setup().get();
        // The settings fragment sits in the content container, so it is looked up by
        // android.R.id.content.
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private Preference pref(String key) {
        return fragment.findPreference(key);
    }

    private void change(String key, Object value) {
        // The listener must return true, which means it accepts the new value.
        assertTrue(pref(key).getOnPreferenceChangeListener().onPreferenceChange(pref(key), value));
    }

    private Intent click(String key) {
        pref(key).getOnPreferenceClickListener().onPreferenceClick(pref(key));
        // This is null when the click started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void changesUpdateTheirSummaries() {
        assertEquals("Kaynak 1", pref("kaynak").getSummary());
        assertEquals("1.0 normal", pref("hiz").getSummary());
        assertEquals(app.getString(R.string.sirali), pref("sirasiz").getSummary());
        // The stored value "1" shows as Kaynak 2, one more than the value.
        change("kaynak", "1");
        assertEquals("Kaynak 2", pref("kaynak").getSummary());
        change("hiz", "6");
        assertEquals("1.5 hızlı", pref("hiz").getSummary());
        change("sirasiz", true);
        assertEquals(app.getString(R.string.sirasiz), pref("sirasiz").getSummary());
        change("sirasiz", false);
        assertEquals(app.getString(R.string.sirali), pref("sirasiz").getSummary());
    }

    @Test
    public void resetAsksThenClearsEveryJuz() {
        for (int i = 1; i <= 30; i++) {
            // Marks all 30 juz as read, each in its own preferences file named like its key.
            app.getSharedPreferences("cuz" + i, 0).edit().putInt("cuz" + i, 1).commit();
        }
        click("sifirla");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative dismisses the dialog without clearing, so cuz30 keeps its 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks are posted, so the looper must run before checking.
        ShadowLooper.idleMainLooper();
        assertEquals(1, app.getSharedPreferences("cuz30", 0).getInt("cuz30", 0));
        click("sifirla");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 1; i <= 30; i++) {
            // The default of 1 makes a removed key fail, so the reset must leave an explicit 0 in
            // each file.
            assertEquals(0, app.getSharedPreferences("cuz" + i, 0).getInt("cuz" + i, 1));
        }
        assertEquals(app.getString(R.string.cuz_res), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionEntriesStartTheirIntents() {
        assertEquals(TranslationManagerActivity.class.getName(), click("dosya").getComponent().getClassName());
        assertEquals("market://details?id=" + app.getPackageName(), click("puan").getDataString());
        assertTrue(click("diger").getDataString().startsWith("market://search?q=pub:"));
        assertEquals(app.getString(R.string.summary_website), click("web").getDataString());
        assertEquals(app.getString(R.string.inst_sum), click("instagram").getDataString());
        // Feedback is wrapped in a chooser whose extra holds the mailto intent.
        Intent chooser = click("geri");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:"));
    }

    @Test
    public void missingTargetAppShowsToast() {
        // With activity checking on, starting an activity that nothing resolves throws. The screen
        // turns this into a toast and no started intent.
        shadowOf(app).checkActivities(true);
        for (String key : new String[] {"puan", "diger", "web", "instagram"}) {
            ShadowToast.reset();
            assertNull(click(key));
            // The key is the failure message, so it names the entry that did not show the toast.
            assertEquals(key, app.getString(R.string.facebookmesaj), ShadowToast.getTextOfLatestToast());
        }
        // The feedback entry uses its own toast text.
        assertNull(click("geri"));
        assertEquals(app.getString(R.string.intent_mesaj), ShadowToast.getTextOfLatestToast());
    }
}
