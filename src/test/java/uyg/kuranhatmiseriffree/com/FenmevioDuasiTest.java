/*
 * Tests the prayer screen's title, banner and interstitials. open() advances the screen's ad
 * counter to simulate earlier openings and can cut the network before building the activity. ad()
 * returns the single view in the ad container. Fallbacks are forced by going offline for the house
 * ads or by AdSettings no fill for Facebook.
 */
package uyg.kuranhatmiseriffree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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

/** The prayer screen and its ad paths: the counter picks each slot's first network, each falls back to the other. */
@RunWith(RobolectricTestRunner.class)
public class FenmevioDuasiTest {
    private Application app;
    private ActivityController<FenmevioDuasi> controller;
    private FenmevioDuasi duasi;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // configManager is static, so each test sets a new one before building the screen.
        AnaMenu.configManager = new AppState(app);
    }

    @After
    public void tearDown() {
        // The no-fill flag is static and would leak into later tests.
        AdSettings.setNoFill(false);
    }

    /** Opens the screen after {@code runs} earlier openings. */
    private void open(int runs, boolean online) {
        for (int i = 0; i < runs; i++) {
            AppState.increaseCounter("reklam_FenmevioDuasi");
        }
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        controller = Robolectric.buildActivity(FenmevioDuasi.class).setup();
        duasi = controller.get();
        // Runs work posted during setup, so the ads are in place before assertions.
        ShadowLooper.idleMainLooper();
    }

    private Object ad() {
        LinearLayout container = (LinearLayout) duasi.findViewById(R.id.reklam);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void opensWithTitleAndAdArea() {
        // With no earlier openings and a network, the banner slot holds a Facebook AdView with one
        // child.
        open(0, true);
        assertEquals(duasi.getString(R.string.dua), duasi.getTitle().toString());
        assertTrue(ad() instanceof AdView);
        assertEquals(1, ((AdView) ad()).getChildCount());
    }

    @Test
    public void houseAdsFailingFallBackToFacebookWhoseInterstitialShowsLater() {
        open(5, false);
        assertTrue(ad() instanceof AdView);
        // The Facebook interstitial is loaded but not shown yet; it appears once 7.5 s of
        // main-looper time pass.
        assertTrue(FenmevioDuasi.getFacebookInterstitial(duasi).isAdLoaded());
        assertNull(FenmevioDuasi.getFacebookInterstitial(duasi).dialog);
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertTrue(FenmevioDuasi.getFacebookInterstitial(duasi).dialog.isShowing());
    }

    @Test
    public void facebookAdsFailingFallBackToHouseAds() {
        AdSettings.setNoFill(true);
        // Fourteen earlier openings with Facebook returning no fill leave the house Banner and a
        // house interstitial.
        open(14, false);
        assertTrue(ad() instanceof Banner);
        assertNotNull(FenmevioDuasi.getInterstitial(duasi));
    }

    @Test
    public void houseInterstitialShowsWhenReadyUnlessScreenIsGone() {
        open(5, true);
        AdResponse response = new AdResponse();
        response.limit = 1;
        // A response with limit 1 in the interstitial's ads list gives it something to show when
        // the static listener's onAdClosed fires.
        FenmevioDuasi.getInterstitial(duasi).ads.add(response);
        Interstitial.listener.onAdClosed();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        controller.destroy();
        // After destroy the same static callback starts nothing.
        Interstitial.listener.onAdClosed();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
