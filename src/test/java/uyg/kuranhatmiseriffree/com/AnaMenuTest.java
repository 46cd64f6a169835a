/*
 * Drives the launcher screen AnaMenu under Robolectric: where its buttons lead, the exit dialog's
 * stay, rate, later and exit buttons, and which ad view ends up in the ad container. Exits are
 * caught by a security manager whose checkExit throws. Started activities and toasts are read back
 * through Robolectric shadows. Some tests change static settings or the process-wide security
 * manager, so tearDown restores them after each test.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.meldador.ads.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class AnaMenuTest {
    @After
    public void tearDown() {
        // The banner switches in AppState and the no-fill flag are static, so without this reset
        // one test's values would leak into the next.
        System.setSecurityManager(null);
        AdSettings.setNoFill(false);
        AppState.meldadorBanner = "1";
        AppState.facebookBanner = "1";
    }

    private static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Idling the main looper runs work posted during setup before any assertion, including what
     * the ad tests then inspect.
     */
    private static AnaMenu start() {
        AnaMenu menu = Robolectric.buildActivity(AnaMenu.class).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private static Dialog openExitDialog(AnaMenu menu) {
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks a button that ends the process; this test's security manager turns the exit into an exception. */
    private static void clickExpectingExit(View button) {
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets setSecurityManager(null) and normal code run;
            // only checkExit refuses.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            // fail throws an AssertionError, which the catch below does not take, so a click that
            // returns normally fails the test.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void buttonsOpenTheScreens() {
        AnaMenu menu = start();
        // After setup the static dataDirectory holds the files directory with a trailing slash.
        assertEquals(menu.getFilesDir() + "/", AnaMenu.dataDirectory);
        int[] buttons = {R.id.btn_cuzler, R.id.btn_dua, R.id.btn_ayarlar};
        Class<?>[] screens = {FenmevioMenu.class, FenmevioDuasi.class, Ayarlar.class};
        for (int i = 0; i < 3; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exitDialogStayButtonsAndBackKey() {
        AnaMenu menu = start();
        Dialog dialog = openExitDialog(menu);
        dialog.findViewById(R.id.btn_kal).performClick();
        assertFalse(dialog.isShowing());
        dialog = openExitDialog(menu);
        // Back on the dialog closes it without finishing the screen.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void rateOfflineShowsToastAndStays() {
        AnaMenu menu = start();
        // The network is cut after start, so only the rate click runs offline.
        goOffline();
        openExitDialog(menu).findViewById(R.id.btn_puan).performClick();
        assertEquals(menu.getString(R.string.int_bag), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void rateOnlineOpensStorePageAndExits() {
        AnaMenu menu = start();
        clickExpectingExit(openExitDialog(menu).findViewById(R.id.btn_puan));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
    }

    @Test
    public void exitSavesRateFlagButLaterDoesNot() {
        AnaMenu menu = start();
        // Later exits without saving the rate flag, so the next Back still shows the dialog in
        // which Exit is then clicked.
        clickExpectingExit(openExitDialog(menu).findViewById(R.id.btn_sonra));
        clickExpectingExit(openExitDialog(menu).findViewById(R.id.btn_cik));
        // Once the flag is saved, Back leaves without asking.
        Dialog last = ShadowDialog.getLatestDialog();
        menu.onBackPressed();
        // No new dialog was shown, because Back finished the screen directly.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertTrue(menu.isFinishing());
    }

    // Ad paths: the counter picks the house banner on even runs, Facebook on odd ones; each falls back to the other.

    private static View adIn(AnaMenu menu) {
        LinearLayout container = AnaMenu.getAdContainer();
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void houseBannerFailureFallsBackToFacebook() {
        // Offline before start, the house banner chosen on the first run fails and the Facebook
        // AdView replaces it.
        goOffline();
        AnaMenu menu = start();
        assertTrue(adIn(menu) instanceof AdView);
        // The counter for this screen's preference name is 1 after one opening.
        assertEquals(1, AppState.getCounter(AnaMenu.getPrefsName(menu)));
    }

    @Test
    public void facebookBannerErrorFallsBackToHouseBanner() {
        // One earlier opening makes the run odd, so Facebook is tried first and its no fill falls
        // back to the house Banner.
        AppState.increaseCounter("reklam_AnaMenu");
        AdSettings.setNoFill(true);
        AnaMenu menu = start();
        assertTrue(adIn(menu) instanceof Banner);
    }

    @Test
    public void settingsSwitchNetworksOff() {
        AppState.meldadorBanner = "0";
        AdSettings.setNoFill(true);
        goOffline();
        AnaMenu menu = start();
        // Facebook forced, its error falls back to the house banner once, which fails offline: no loop.
        assertTrue(adIn(menu) instanceof Banner);
        // With both networks off, the buttonLayout_tmp view is hidden.
        AppState.facebookBanner = "0";
        menu = start();
        assertEquals(View.GONE, menu.findViewById(R.id.buttonLayout_tmp).getVisibility());
    }
}
