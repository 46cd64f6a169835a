/*
 * Runs Interstitial end to end in Robolectric against a local AdWebService that is started before
 * each test and stopped after it. Each test checks the requests the service records, the
 * AdActivity intents the host starts and the labels the callback collects. The labels follow the
 * callback's wiring, not its method names, and onAdClosed also calls showAd.
 */
package ads;

import static ads.AdTestSupport.await;
import static ads.AdTestSupport.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdWebService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.meldador.ads.AdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdErrorType;
import player.VideoPlayer;
import request.AdPlacementRequest;
import uyg.kuranhatmiseriffree.com.R;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    AdWebService service;
    Activity host;
    Interstitial ad;
    /**
     * Each check on events compares the whole list in order, so an extra or reordered callback
     * fails the test.
     */
    final List<String> events = new ArrayList<>();

    /** Like the screens' listeners: shows the ad once the SDK says it is ready (onAdClosed). */
    final InterstitialCallback listener = new InterstitialCallback() {
        public void onAdLoaded() { events.add("clicked"); }
        public void onAdExpanded() { events.add("closed"); }
        public void onAdClosed() { events.add("ready"); ad.showAd(); }
        public void onAdDisplayed(Interstitial ad) { events.add("displayed"); }
        public void onAdClicked(Interstitial ad) { events.add("onAdClicked"); }
        public void onAdRequested(Interstitial ad) { events.add("requested"); }
        public void onAdFailed(AdErrorType errorType) { events.add("failed " + errorType.name()); }
    };

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        service = AdTestSupport.start(host);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    void load() {
        ad = new Interstitial(host, new AdPlacementRequest("app-inter", new ArrayList<>()), listener);
        // Moves the main looper ahead 10 s so delayed main-thread tasks run; results from the
        // worker thread are still waited for with await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void htmlInterstitialIsPreloadedShownOnceWhenReadyAndReportsAClick() throws Exception {
        load();
        await(() -> shadowOf(ad.webView).getLastLoadedUrl() != null);
        assertEquals(service.interstitial.url, shadowOf(ad.webView).getLastLoadedUrl());
        assertEquals("2", awaitRequest(service, "GetAds", "0").params.get("param3"));
        // Nothing is launched until onPageFinished is called by hand on the WebView's client, and
        // that call starts the AdActivity.
        assertNull(shadowOf(host).getNextStartedActivity());
        ad.webView.getWebViewClient().onPageFinished(ad.webView, service.interstitial.url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());

        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertEquals(0, activity.mode);
        assertEquals(service.interstitial.url, shadowOf(activity.webView).getLastLoadedUrl());
        ((JsBridge) shadowOf(activity.webView).getJavascriptInterface("ok")).performClick("more");
        AdWebService.Request click = awaitRequest(service, "SetAds", "0");
        assertEquals("12", click.params.get("param2"));
        assertEquals("22", click.params.get("param3"));
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());

        // Leaving a second activity from the same intent with back adds another "closed", yet the
        // host starts nothing new.
        AdActivity second = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(List.of("requested", "ready", "clicked", "closed", "closed"), events);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void videoInterstitialPlaysToTheMorePanelReportsItAndOpensTheClickUrl() throws Exception {
        // With videoAd() served, the launch intent carries the byte extra "video" set to 1.
        service.interstitial = service.videoAd();
        load();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(1, intent.getByteExtra("video", (byte) 0));

        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertSame(VideoAdView.player, activity.player);
        assertTrue(activity.playerView.player instanceof ForwardingPlayer);
        activity.findViewById(R.id.btnMute).performClick();
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertEquals(View.GONE, activity.moreLayout.getVisibility());
        // Playing the full DURATION_MS reaches state 4, shows moreLayout and sends SetAds with
        // param1 "1", param2 "13" and param3 "23".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayer.DURATION_MS));
        assertEquals(4, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, activity.moreLayout.getVisibility());
        AdWebService.Request done = awaitRequest(service, "SetAds", "1");
        assertEquals("13", done.params.get("param2"));
        assertEquals("23", done.params.get("param3"));

        // Tapping txt_more opens clickUrl as the next activity's data and sends SetAds with param1
        // "0". events ends at "clicked", with no "closed".
        activity.findViewById(R.id.txt_more).performClick();
        assertEquals(service.interstitial.clickUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        awaitRequest(service, "SetAds", "0");
        assertEquals(List.of("requested", "ready", "clicked"), events);
    }

    @Test
    public void videoSetupFailureIsReportedAndFallsBack() throws Exception {
        // A VideoAdView built directly with a null argument fails at once. The events are checked
        // with no wait, and 5 and 7 come back as param2 and param3 of SetAds "2", beside a
        // non-empty param8.
        ad = new Interstitial(host, new AdPlacementRequest("app-inter", new ArrayList<>()), listener);
        new VideoAdView(host, service.base + "video.mp4", 5, 7, null, new InterstitialListener(ad));
        assertEquals(List.of("requested", "failed UNSPECIFIED"), events);
        AdWebService.Request error = awaitRequest(service, "SetAds", "2");
        assertEquals("5", error.params.get("param2"));
        assertEquals("7", error.params.get("param3"));
        assertFalse(error.params.get("param8").isEmpty());
    }

    @Test
    public void noFillFailedRequestAndOfflineFallBack() throws Exception {
        // There are three failure phases. A null interstitial gives only "failed UNSPECIFIED", and
        // a stopped service gives NO_FILL then UNSPECIFIED. With no active network, NETWORK_ERROR
        // is already recorded when load returns, without await.
        service.interstitial = null;
        load();
        await(() -> events.contains("failed UNSPECIFIED"));
        assertEquals(List.of("requested", "failed UNSPECIFIED"), events);

        events.clear();
        service.stop();
        load();
        await(() -> events.contains("failed UNSPECIFIED"));
        assertEquals(List.of("requested", "failed NO_FILL", "failed UNSPECIFIED"), events);

        events.clear();
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        load();
        assertEquals(List.of("requested", "failed NETWORK_ERROR"), events);
    }
}
