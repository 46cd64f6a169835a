/*
 * Robolectric tests that drive TranslationManagerActivity's banners and interstitials against a
 * local ad web service that is restarted for each test. setUp points AnaMenu's static config and
 * data directory at the test application before any activity is built. tearDown resets static
 * state that would otherwise carry into the next test: the Facebook no-fill flag and both network
 * switches. Tests move the main looper's clock with idle, and use await to poll for work that
 * finishes on the service's thread.
 */
package uyg.kuranhatmiseriffree.com;

import static ads.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.meldador.ads.AdActivity;
import com.meldador.ads.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.Interstitial;
import adservice.AdWebService;
import state.AppState;

/** The file manager's ads: rotation by the screen counter, delayed show, fallbacks between the networks. */
@RunWith(RobolectricTestRunner.class)
public class TranslationManagerAdTest {
    private AdWebService service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Static fields read by the app code; they are replaced on every run, so no test sees
        // another test's settings.
        AnaMenu.configManager = new AppState(app);
        AnaMenu.dataDirectory = app.getFilesDir() + "/";
        service = ads.AdTestSupport.start(app);
    }

    @After
    public void tearDown() {
        service.stop();
        AdSettings.setNoFill(false);
        // Both networks are switched back on, because tests turn them off through these static
        // strings.
        AppState.meldadorBanner = AppState.facebookBanner = "1";
    }

    /** Opens the screen as its n-th creation (the counter is bumped in onCreate). */
    private TranslationManagerActivity open(int n) {
        // The loop only raises the counter and never lowers it, so calls within a test must use
        // increasing n. For example, open(4) right after open(3) finds the counter at 3 and skips
        // the loop, while open(6) after open(4) first lifts the counter from 4 to 5.
        while (AppState.getCounter("reklam_FileDownn") < n - 1) {
            AppState.increaseCounter("reklam_FileDownn");
        }
        TranslationManagerActivity activity = Robolectric.buildActivity(TranslationManagerActivity.class).setup().get();
        // Runs tasks already due on the main looper without moving its clock.
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View banner(TranslationManagerActivity activity) {
        // The ad view is the first child of the reklam container.
        return ((ViewGroup) activity.findViewById(R.id.reklam)).getChildAt(0);
    }

    @Test
    public void bannerRotatesWithTheCounterUnlessANetworkIsOff() {
        assertTrue(banner(open(1)) instanceof AdView);
        assertTrue(banner(open(2)) instanceof Banner);
        AppState.facebookBanner = "0";
        // With Facebook off, count 3 still gets a house Banner.
        assertTrue(banner(open(3)) instanceof Banner);
        AppState.meldadorBanner = "0";
        // With both networks off, count 4 shows no banner at all, and both the ad container and
        // buttonLayout_tmp are hidden.
        TranslationManagerActivity none = open(4);
        assertEquals(View.GONE, none.findViewById(R.id.reklam).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.buttonLayout_tmp).getVisibility());
        AppState.facebookBanner = "1";
        // Only Facebook is back on, and the house network is still off, so even count 6 gets a
        // Facebook AdView.
        assertTrue(banner(open(6)) instanceof AdView);
    }

    @Test
    public void bannerFallsBackToTheOtherNetworkOnce() throws Exception {
        // With no banner set, GetAds answers ad number "0" and empty URLs, and the house banner at
        // count 2 then gives way to Facebook.
        service.banner = null;
        TranslationManagerActivity house = open(2);
        idle(3000);
        await(() -> banner(house) instanceof AdView);
        // A single GetAds call shows that the house network was asked only once.
        assertEquals(1, service.requests.size());

        // Facebook without fill falls back to the house banner, whose no-fill ends the chain.
        AdSettings.setNoFill(true);
        TranslationManagerActivity facebook = open(3);
        assertTrue(banner(facebook) instanceof Banner);
        idle(3000);
        await(() -> service.requests.size() == 2);
        // Another 3 s pass, and the banner stays the house one, so the fallback is not repeated.
        idle(3000);
        assertTrue(banner(facebook) instanceof Banner);
    }

    @Test
    public void facebookInterstitialIsShownAfterSevenAndAHalfSeconds() {
        open(5);
        // At 7000 ms after setup nothing is shown, and the next 500 ms reach the delay.
        idle(7000);
        assertNull(ShadowDialog.getLatestDialog());
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialFallsBackToTheOtherNetwork() throws Exception {
        service.interstitial = null;
        open(6);
        // Each poll moves the clock 500 ms, so the delayed show can run while the service answers
        // on its own thread.
        await(() -> {
            idle(500);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });

        // Facebook without fill: the house interstitial is fetched and shown once its page is ready.
        service.interstitial = new AdWebService.Ad("12", "22", service.base + "interstitial.html", service.base);
        AdSettings.setNoFill(true);
        TranslationManagerActivity activity = open(15);
        Interstitial house = TranslationManagerActivity.getNativeAd(activity);
        await(() -> {
            idle(500);
            // The house interstitial has requested its page once the WebView shadow records a
            // loaded URL.
            return shadowOf(house.webView).getLastLoadedUrl() != null;
        });
        // The shadow WebView does not finish pages by itself, so the test reports the finished
        // page by hand to trigger the show.
        house.webView.getWebViewClient().onPageFinished(house.webView, service.interstitial.url);
        assertEquals(AdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
