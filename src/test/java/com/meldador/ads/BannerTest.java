/*
 * Drives Banner against the AdWebService that AdTestSupport starts on a fresh activity before each
 * test. A load fetches a banner through GetAds, keeps its numbers and click URL in
 * SharedPreferences and shows it in the banner's web view. A tap then opens the click URL and
 * reports the click through SetAds. Other tests check the test-device flag sent as param0. They
 * also check that no fill, a fault, no network and a null test-device list each reach the listener
 * once. Listener callbacks are logged as strings into events, which the assertions compare in
 * order.
 */
package com.meldador.ads;

import static ads.AdTestSupport.await;
import static ads.AdTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdWebService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.BannerListener;
import ads.BannerNoFillListener;
import app.ads.AdErrorType;
import request.AdPlacementRequest;
import util.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    AdWebService service;
    Activity host;
    final List<String> events = new ArrayList<>();

    /**
     * The logged labels differ from the callback names: onAdLoaded logs noBanner and onAdClosed
     * logs ready, and the assertions below read them that way.
     */
    final BannerListener listener = new BannerListener() {
        public void onAdLoaded(Banner banner) { events.add("noBanner"); }
        public void onAdExpanded() { events.add("expanded"); }
        public void onAdClosed() { events.add("ready"); }
        public void onAdClicked(Banner banner) { events.add("onAdClicked"); }
        public void onAdRequested(Banner banner) { events.add("requested"); }
        public void onAdFailed(AdErrorType errorType) { events.add("failed " + errorType.name()); }
    };

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        service = ads.AdTestSupport.start(host);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * Idling the main looper for three seconds runs what loadAd posts there; callers still poll
     * with await for later effects.
     */
    Banner load(List<String> testDevices) {
        Banner banner = new Banner(host);
        banner.setBannerAdListener(listener);
        banner.loadAd(new AdPlacementRequest("app-banner", testDevices));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return banner;
    }

    @Test
    public void bannerIsFetchedStoredAndShownThenATapOpensAndReportsIt() throws Exception {
        Banner banner = load(Collections.singletonList("not-this-device"));
        // The web view's URL is polled for before being compared with the service's banner URL.
        await(() -> shadowOf(banner.adView).getLastLoadedUrl() != null);
        assertEquals(service.banner.url, shadowOf(banner.adView).getLastLoadedUrl());
        // For a device not in the list, param0 is 0, and param4 carries the placement id given to
        // AdPlacementRequest.
        AdWebService.Request get = awaitRequest(service, "GetAds", "0");
        assertEquals("0", get.params.get("param0"));
        assertEquals("1", get.params.get("param3"));
        assertEquals("app-banner", get.params.get("param4"));
        String cls = Activity.class.getName();
        // Each stored value's key has the hosting activity's class name appended.
        SharedPreferences prefs = host.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE);
        assertEquals(11, prefs.getLong("banner_reklam_detay_sira_no" + cls, 0));
        assertEquals(21, prefs.getLong("ban" + cls, 0));
        assertEquals(service.banner.clickUrl, prefs.getString("set_banner_url_click" + cls, ""));
        // The web view is nested as the first child of the banner's first child.
        assertSame(banner.adView, ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0));
        banner.adView.getWebViewClient().onPageFinished(banner.adView, service.banner.url);
        assertEquals(List.of("requested", "ready"), events);

        // A single tap opens the click URL and sends SetAds click with the detail and banner numbers.
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form the tap. The main looper is then
        // idled for a second before the started activity is read.
        banner.adView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.adView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(service.banner.clickUrl, view.getDataString());
        AdWebService.Request click = awaitRequest(service, "SetAds", "0");
        assertEquals("11", click.params.get("param2"));
        assertEquals("21", click.params.get("param3"));
        // The tap adds onAdExpanded, logged as expanded.
        assertEquals(List.of("requested", "ready", "expanded"), events);
    }

    @Test
    public void aListedTestDeviceIsSentAsParam0() throws Exception {
        load(Collections.singletonList(DeviceInfo.getDeviceId(host)));
        // Listing this device's own id turns param0 to 1.
        assertEquals("1", awaitRequest(service, "GetAds", "0").params.get("param0"));
    }

    @Test
    public void noFillFailedRequestAndOfflineEachTellTheListenerOnce() throws Exception {
        // With no banner from the service, the listener gets onAdLoaded, logged as noBanner, and
        // nothing is loaded into the web view.
        service.banner = null;
        Banner noFill = load(new ArrayList<>());
        await(() -> events.contains("noBanner"));
        assertNull(shadowOf(noFill.adView).getLastLoadedUrl());

        events.clear();
        service.fault = "Server was unable to process request.";
        load(new ArrayList<>());
        await(() -> events.contains("noBanner"));
        // A fault ends the same way, with exactly one noBanner after requested.
        assertEquals(List.of("requested", "noBanner"), events);

        events.clear();
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failure is reported during loadAd itself, so the log is
        // checked without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Another screen's banner and its listener leave this banner's listener in place.
        Banner banner = new Banner(host);
        banner.setBannerAdListener(listener);
        Banner other = new Banner(host);
        other.setBannerAdListener(new BannerNoFillListener(other));
        banner.loadAd(new AdPlacementRequest("app-banner", new ArrayList<>()));
        assertEquals(List.of("requested", "failed NETWORK_ERROR"), events);

        // An exception inside loadAd (no test device list) is reported, too.
        events.clear();
        banner.loadAd(new AdPlacementRequest("app-banner", null));
        // Here the failure comes before onAdRequested, so only the failure is logged.
        assertEquals(List.of("failed UNSPECIFIED"), events);
    }
}
