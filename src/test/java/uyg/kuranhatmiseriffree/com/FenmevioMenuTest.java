/*
 * Tests the juz grid screen: 30 tiles that open the Video screen, tile images that change once a
 * juz is read, ordered mode, and the ad fallbacks. In ordered mode a juz opens only after the
 * previous one is read. Read state lives in one preferences file per juz, which markRead writes in
 * the layout the screen reads. Positions start at zero while juz numbers start at 1, so position 4
 * is juz 5.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.meldador.ads.AdActivity;
import com.meldador.ads.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.Interstitial;
import app.ads.AdResponse;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class FenmevioMenuTest {
    private Application app;
    private ActivityController<FenmevioMenu> controller;
    private FenmevioMenu menu;
    private GridView grid;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AnaMenu.configManager = new AppState(app);
        // Both statics are set as AnaMenu would leave them, since this screen is built directly.
        AnaMenu.dataDirectory = app.getFilesDir() + "/";
    }

    @After
    public void tearDown() {
        AdSettings.setNoFill(false);
    }

    private void open() {
        controller = Robolectric.buildActivity(FenmevioMenu.class).setup();
        menu = controller.get();
        grid = (GridView) menu.findViewById(R.id.grid_cuz);
        ShadowLooper.idleMainLooper();
    }

    private void markRead(int juz) {
        app.getSharedPreferences("cuz" + juz, 0).edit().putInt("cuz" + juz, 1).commit();
    }

    /** Corner colour of the tile image (its number is in the centre): cuz tiles are green, read (ocuz) tiles orange. */
    private int tileColor(int position) {
        // A tall layout makes the grid create views for the tiles. Subtracting the first visible
        // position maps a position to its child index.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 8000);
        ImageView tile = (ImageView) grid.getChildAt(position - grid.getFirstVisiblePosition());
        Bitmap bitmap = ((BitmapDrawable) tile.getDrawable()).getBitmap();
        return bitmap.getPixel(1, 1);
    }

    private Intent tap(int position) {
        grid.performItemClick(null, position, position);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thirtyTilesOpenTheirJuz() {
        open();
        assertEquals(30, grid.getAdapter().getCount());
        Intent intent = tap(0);
        assertEquals(Video.class.getName(), intent.getComponent().getClassName());
        // Position 0 opens juz 1 through the static Video.juzNumber.
        assertEquals(1, Video.juzNumber);
    }

    @Test
    public void readJuzShowsItsReadImageAfterComingBack() {
        open();
        int unread = tileColor(2);
        markRead(3);
        // The tile changes only after pause and resume, when the screen looks at the read flags
        // again.
        controller.pause().resume();
        int read = tileColor(2);
        // Position 2 is juz 3, the one marked read, while juz 2 at position 1 keeps the unread
        // colour.
        assertNotEquals(unread, read);
        assertEquals(unread, tileColor(1));
    }

    @Test
    public void orderedModeOpensJuzOnlyAfterThePreviousOne() {
        open();
        // Juz 5 is blocked while juz 4 is unread, and it opens once juz 4 is marked.
        assertNull(tap(4));
        markRead(4);
        assertNotNull(tap(4));
        assertEquals(5, Video.juzNumber);
        // The settings switch (sirasiz) opens any juz.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sirasiz", true).commit();
        // Position 20 opens juz 21 even though juz 20 is unread.
        assertNotNull(tap(20));
        assertEquals(21, Video.juzNumber);
    }

    // Ad paths: the counter picks each slot's first network, each falls back to the other.

    private void open(int runs, boolean online) {
        // Each increment counts as one earlier opening of this screen.
        for (int i = 0; i < runs; i++) {
            AppState.increaseCounter("reklam_FenmevioMenu");
        }
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        open();
    }

    private Object ad() {
        LinearLayout container = (LinearLayout) menu.findViewById(R.id.reklam);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void houseAdsFailingFallBackToFacebookWhoseInterstitialShowsLater() {
        // Offline after five openings, the house ads fail and Facebook fills the banner. Its
        // interstitial is loaded but not yet shown, and it appears after 7.5 s of looper time.
        open(5, false);
        assertTrue(ad() instanceof AdView);
        assertTrue(FenmevioMenu.getInterstitialAd(menu).isAdLoaded());
        assertNull(FenmevioMenu.getInterstitialAd(menu).dialog);
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertTrue(FenmevioMenu.getInterstitialAd(menu).dialog.isShowing());
    }

    @Test
    public void facebookAdsFailingFallBackToHouseAds() {
        AdSettings.setNoFill(true);
        // Fourteen openings with Facebook returning no fill leave the house Banner and a native ad
        // loader.
        open(14, false);
        assertTrue(ad() instanceof Banner);
        assertNotNull(FenmevioMenu.getNativeAdLoader(menu));
    }

    @Test
    public void houseInterstitialShowsWhenReadyUnlessScreenIsGone() {
        open(5, true);
        AdResponse response = new AdResponse();
        response.limit = 1;
        // A response with limit 1 is queued so the static onAdClosed callback has an ad to show in
        // AdActivity. After destroy the same call starts nothing.
        FenmevioMenu.getNativeAdLoader(menu).ads.add(response);
        Interstitial.listener.onAdClosed();
        assertEquals(AdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        Interstitial.listener.onAdClosed();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
