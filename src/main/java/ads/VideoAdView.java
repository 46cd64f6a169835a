/*
 * Plays a video ad. The constructor stores the playback window and both URLs, sets the static
 * listener, builds a player, and gives it media sources made from videoUrl and from the url
 * argument. The player and listener are static, so only the most recent view's are reachable. If
 * any setup step throws, the message is kept in errorMessage, a type 3 BannerFetchTask sends it
 * along with startOffset and endOffset, and the listener's onSkip is called.
 */
package ads;

import a2.a1_2;
import a2.j1_2;
import a2.l1_2;
import a2.v_2;
import a2.w2_2;

import a3.d0_2;
import a3.l0_2;
import a3.m0_2;
import a3.o0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import m3.q;

import n3.s_2;
import n3.t_2;
import n3.u_2;

import o3.e0_2;

public final class VideoAdView extends RelativeLayout {

    /**
     * Set to the InterstitialListener passed in. The error path calls its onSkip, which ends in
     * Interstitial.notifyAdFailed.
     */
    public static PlaybackListener listener;
    public static w2_2 player;
    public Context context;
    public Uri videoUri;
    /**
     * Sent as the start and end values of the type 3 "SetAds" request. showAd fills them from the
     * response's sequenceNo and limit.
     */
    public long startOffset = 0;
    public long endOffset = 0;
    public String videoUrl;

    /**
     * Empty unless setup fails; it then holds the exception message and goes out with the failure
     * report.
     */
    public String errorMessage;

    public VideoAdView(Context context) {
        super(context);
    }

    public w2_2 get_simpleExoPlayer() {
        return player;
    }

    /**
     * url becomes videoUri, while videoUrl is kept as given and parsed separately for the first
     * media item.
     */
    public VideoAdView(Context context, String url, long startOffset, long endOffset, String videoUrl, InterstitialListener callback) {
        super(context);
        this.context = context;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.videoUrl = videoUrl;

        videoUri = Uri.parse(url);

        errorMessage = "";

        try {
            listener = callback;
        } catch (Exception e) {
            try { listener.onSkip(); } catch (Exception ex) {}
        }

        try {
            n3.s_2 rendererFactory = new s_2(context);
            final t_2 bandwidthMeter = new t_2(rendererFactory.a, rendererFactory.b, rendererFactory.c, rendererFactory.d, rendererFactory.e);
            Handler eventHandler = new Handler();
            IgnoringListener bannerAnalyticListener = new IgnoringListener();
            EventDispatcher eventDispatcher = bandwidthMeter.b;
            eventDispatcher.removeListener(bannerAnalyticListener);
            eventDispatcher.listeners.add(new n3.d_2(eventHandler, bannerAnalyticListener));
            j1_2 mediaItem =  new j1_2(Uri.parse(videoUrl));
            ArrayList<j1_2> mediaItems = new ArrayList<j1_2>();
            mediaItems.add(mediaItem);
            m3.q trackSelector = new q(context);
            n3.q loadControl = new n3.q();
            // Buffer settings in milliseconds: 50000 for both minimum and maximum, 2500 before
            // playback starts and 5000 after a rebuffer.
            int minBufferMs = 50000;
            int maxBufferMs = 50000;
            int bufferForPlaybackMs = 2500;
            int bufferForPlaybackAfterRebufferMs = 5000;
            int targetBufferBytes = -1;
            boolean prioritizeTimeOverSizeThresholds = true;
            a2.m_2.a("bufferForPlaybackMs", bufferForPlaybackMs, "0", 0);
            a2.m_2.a("bufferForPlaybackAfterRebufferMs", bufferForPlaybackAfterRebufferMs, "0", 0);
            a2.m_2.a("minBufferMs", minBufferMs, "bufferForPlaybackMs", bufferForPlaybackMs);
            a2.m_2.a("minBufferMs", minBufferMs, "bufferForPlaybackAfterRebufferMs", bufferForPlaybackAfterRebufferMs);
            a2.m_2.a("maxBufferMs", maxBufferMs, "minBufferMs", minBufferMs);
            a2.m_2 loadControl1 =  new a2.m_2(loadControl, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferBytes, prioritizeTimeOverSizeThresholds);
            v_2 builder = new v_2(context);
            // o0_2.s receives !builder.t before each field is set, and t becomes true only after
            // the last assignment.
            o0_2.s(!builder.t);
            builder.f = new a2.t_2(2, loadControl1);
            o0_2.s(!builder.t);
            builder.g = new a2.t_2(1, bandwidthMeter);
            o0_2.s(!builder.t);
            builder.e = new a2.t_2(0, trackSelector);
            o0_2.s(!builder.t);
            builder.t = true;
            player = new w2_2(builder);
            u_2 dataSourceFactory = new u_2(  context,
                    e0_2.z(context));
            a1_2 mediaItemBuilder = new a1_2();
            mediaItemBuilder.d = videoUri;
            l1_2 mediaItem2 = mediaItemBuilder.c();
            IgnoringListener analyticsCollector = new IgnoringListener();
            a3.a1_2 adsMediaSource = new a3.a1_2(null, mediaItem, dataSourceFactory, analyticsCollector, true, null);
            m0_2 mediaSource2 = new l0_2(dataSourceFactory).a(mediaItem2);
            d0_2 mediaSource = new d0_2(mediaSource2, adsMediaSource);
            player.j0(mediaSource);
            player.b();

            player.R( new PlayerEventListener(this, 1));

        } catch (Exception ex) {

            // errorMessage is set before the task is built, so the type 3 request carries it; the
            // failure is reported, not rethrown.
            errorMessage = ex.getMessage();
            new BannerFetchTask(this, 3).execute();

            // onSkip runs after the report is queued; for an InterstitialListener, it tells the
            // interstitial's callback that the ad failed.
            try { listener.onSkip(); } catch (Exception e2) {}
        }
    }

}
