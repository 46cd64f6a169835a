/*
 * Shows a full-screen ad whose kind and content come from the launching intent's extras. Mode 0
 * loads the ad URL into a JavaScript-enabled WebView with a close button. Any other mode plays a
 * video through an ExoPlayer StyledPlayerView, with separate portrait and landscape overlays.
 * onCreate builds the chosen layout. The pause, restart, focus and configuration callbacks act
 * only when mode is 1, and onDestroy otherwise tears down the WebView. Clicks go to
 * AdClickListener instances told apart by an integer code. The static helpers open clickUrl and
 * report an action to AdService, and closing notifies the Interstitial listener before finishing.
 */
package com.meldador.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.b4_2;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import ads.AdClickListener;
import ads.AdTask;
import ads.ForwardingPlayer;
import ads.Interstitial;
import ads.JsBridge;
import ads.PlayerEventListener;
import ads.VideoAdView;

import app.ads.AdService;

import network.DelegatingHandler;

import platform.PlatformInfo;

import player.VideoPlayer;

import support.ContextInstaller;

import util.DeviceInfo;

import uyg.kuranhatmiseriffree.com.R;

public class AdActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    /**
     * Read from the "video" extra. onCreate builds the HTML layout only for 0, while the lifecycle
     * callbacks treat only 1 as video.
     */
    public byte mode = 0;
    /**
     * Both serials come from the intent extras, and sendAdEvent sends them to AdService as decimal
     * strings.
     */
    public long detailAdSerial = 0;
    public long adSerial = 0;
    public WebView webView;
    public LinearLayout moreLayout;
    public LinearLayout webViewContainer;
    public AppCompatButton closeButton;
    /**
     * Configuration orientation captured once in onCreate in video mode. Later rotations go
     * through onConfigurationChanged instead of updating this field.
     */
    public int orientation;
    public StyledPlayerView playerView;
    public FrameLayout btnBackgroundHorizontal;
    public FrameLayout btnBackgroundVertical;
    public AppCompatButton closeButtonHorizontal;
    public AppCompatButton closeButtonVertical;
    public RelativeLayout imageHorizontalLayout;
    public FrameLayout moreHorizontalFrame;
    public FrameLayout moreVerticalFrame;
    /**
     * While true, setOrientationLayout leaves both "more" frames as they are instead of switching
     * them with the orientation.
     */
    public boolean moreHidden = false;
    public VideoPlayer player;
    public boolean paused = false;
    public int playbackState = 0;
    public String url = "";
    public String moreTitle = "";
    public String clickUrl = "";
    /**
     * Set to this in onCreate. The static helpers use it as the Context for network checks,
     * services and preferences.
     */
    public AdActivity activity;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Acts only when clickUrl has non-blank text and the network is available. It reports
     * onAdLoaded and starts AdTask with code 0, swallowing either failure, and then opens the URL
     * in all cases.
     */
    public static void openClickUrl(AdActivity activity) {
        if (activity.clickUrl.trim().length() > 0 && DeviceInfo.isNetworkAvailable(activity.activity)) {
            try {
                new Interstitial(activity.activity);
                try {
                    Interstitial.listener.onAdLoaded();
                } catch (Exception ignored) { }
                new AdTask(activity, 0).execute();
            } catch (Exception ignored) { }
            // These calls sit outside the try blocks, so a failure to parse or to find an app for
            // the ACTION_VIEW intent reaches the caller.
            Uri uri = Uri.parse(activity.clickUrl);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Sends the action, both serials, the client key and info, and the package name to
     * AdService.requestAds under "SetAds". The reply goes to a DelegatingHandler built with code
     * 28 and this activity. Any exception is swallowed, so a failed report never reaches the
     * caller.
     */
    public static void sendAdEvent(AdActivity activity, String action) {
        try {
            String clientKey = DeviceInfo.getClientKey(activity.activity);
            new AdService(activity.activity)
                    .requestAds(activity.activity, "SetAds", 2, String.valueOf(Interstitial.testDeviceFlag), action,
                    String.valueOf(activity.detailAdSerial), String.valueOf(activity.adSerial), clientKey, "1.0.0",
                    DeviceInfo.getClientInfo(activity.activity),
                    activity.activity.getApplicationContext().getPackageName(), "", "",
                    new DelegatingHandler(28, activity));
        } catch (Exception ignored) { }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super, so the activity already has its base context when install receives it.
        ContextInstaller.install(this);
    }

    /**
     * Listener failures are swallowed inside the try, so finish still runs even if onAdExpanded
     * throws.
     */
    public final void closeAd() {
        new Interstitial(this);
        try {
            Interstitial.listener.onAdExpanded();
        } catch (Exception ignored) { }
        finish();

    }

    public final void addCloseButton() {
        // Create a new button where we will perform the click.
        FrameLayout btnBackground = findViewById(R.id.btnBackground);
        // The frame gets code 0 and the button gets code 1, letting AdClickListener tell the two
        // taps apart.
        btnBackground.setOnClickListener(new AdClickListener(this, 0));
        closeButton = new AppCompatButton(this, null);
        closeButton.setBackgroundDrawable(getDrawable(R.drawable.close_button));

        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        closeButton.setLayoutParams(params);
        closeButton.setOnClickListener(new AdClickListener(this, 1));
        // Moves btnBackground to the end of webViewContainer's child order if it is a child there,
        // so it draws above the WebView added just before this call.
        webViewContainer.bringChildToFront(btnBackground);
        btnBackground.addView(closeButton);
    }

    /**
     * Callers pass 1 for portrait and 2 for landscape; any value other than 1 takes the landscape
     * branch. The whole body is in a try, so if the video views were never looked up, the
     * exception is swallowed and nothing changes.
     */
    public final void setOrientationLayout(int orientation) {
        try {
            if(orientation == 1) {
                btnBackgroundVertical.setVisibility(View.VISIBLE);
                if(!moreHidden) {
                    moreVerticalFrame.setVisibility(View.VISIBLE);
                    moreHorizontalFrame.setVisibility(View.GONE);
                }
                imageHorizontalLayout.setVisibility(View.GONE);
                btnBackgroundHorizontal.setVisibility(View.GONE);
                // RESIZE_MODE_FIT keeps the video's aspect ratio inside the view in portrait. In
                // landscape, RESIZE_MODE_FILL stretches it to the full view and ignores the aspect
                // ratio.
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                btnBackgroundVertical.setVisibility(View.GONE);
                if(!moreHidden) {
                    moreVerticalFrame.setVisibility(View.GONE);
                    moreHorizontalFrame.setVisibility(View.VISIBLE);
                }
                imageHorizontalLayout.setVisibility(View.VISIBLE);
                btnBackgroundHorizontal.setVisibility(View.VISIBLE);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
        } catch(Exception ignored) { }
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then closeAd, so the Interstitial listener also
        // hears about closes made with the back button.
        super.onBackPressed();
        this.closeAd();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Re-lays out only in video mode. Orientations other than landscape or portrait leave the
        // current layout unchanged. The callback fires only for configuration changes the activity
        // declares it handles.
        if(mode == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setOrientationLayout(2);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setOrientationLayout(1);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only below API 21, sets b4_2.c before any view is inflated by setContentView.
        if (Build.VERSION.SDK_INT < 21)
        {
            b4_2.c = true;
        }

        try {
            // Must come before setContentView, which happens later in this method. A failure is
            // swallowed and the title bar simply stays.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) { }

        try {
            // Keeps the screen awake and hides the status bar for as long as the ad window is
            // shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception ignored) { }

        activity = this;
        // With no extras, the defaults stand: mode 0 builds the HTML layout and the serials stay
        // 0. Bundle.getByte and getLong also return 0 for an absent key.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mode = b.getByte("video");
            detailAdSerial = b.getLong("reklam_detay_sirano");
            adSerial = b.getLong("reklam_sirano");
            url = b.getString("reklam_url");
            moreTitle = b.getString("daha_fazla_baslik");
            clickUrl = b.getString("reklam_url_click");
        }
        if(mode == 0) {
            // HTML mode: the WebView is created in code and added to webViewContainer after its
            // previous children are removed.
            setContentView(R.layout.interstitial_html_layout);

            try {
                webViewContainer = findViewById(R.id.webViewContainer);
                webViewContainer.removeAllViews();

                Interstitial cl = new Interstitial(this);
                webView = cl.getWebView();
                webView = new WebView(this);
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Page script can call JsBridge methods under the name "ok". Any failure in this
                // block is swallowed, which can leave the layout partly built.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(url);

                webView.addJavascriptInterface(new JsBridge(this), "ok");
                webViewContainer.addView(webView);
                // Runs after the WebView is added, so the close button frame can be brought in
                // front of it.
                addCloseButton();

            } catch(Exception ignored) { }
        } else {
            setContentView(R.layout.interstitial_video_layout);
            try {
                moreHidden = false;
                moreVerticalFrame = findViewById(R.id.fra_more_dikey);
                moreHorizontalFrame = findViewById(R.id.fra_more_yatay);
                imageHorizontalLayout = findViewById(R.id.fra_img_yatay);
                btnBackgroundVertical = findViewById(R.id.btnBackground_dikey);
                btnBackgroundHorizontal = findViewById(R.id.btnBackground_yatay);
                // The video overlays use AdClickListener codes 2 to 8: the frames, both close
                // buttons and the three "more" texts each get their own code.
                btnBackgroundHorizontal.setOnClickListener(new AdClickListener(this, 2));
                closeButtonHorizontal = findViewById(R.id.close_button_yatay);
                closeButtonHorizontal.setBackgroundDrawable(getDrawable(R.drawable.close_button));
                closeButtonHorizontal.setOnClickListener(new AdClickListener(this, 3));
                btnBackgroundVertical.setOnClickListener(new AdClickListener(this, 4));
                closeButtonVertical = findViewById(R.id.close_button_dikey);
                closeButtonVertical.setBackgroundDrawable(getDrawable(R.drawable.close_button));
                closeButtonVertical.setOnClickListener(new AdClickListener(this, 5));
                playerView = findViewById(R.id.player_view);
                moreLayout = findViewById(R.id.layout_more);

                TextView tv = findViewById(R.id.txt_more);
                tv.setText(moreTitle);
                tv.setOnClickListener(new AdClickListener(this, 6));
                tv = findViewById(R.id.txt_more_yatay);
                tv.setText(moreTitle);
                tv.setOnClickListener(new AdClickListener(this, 7));
                tv = findViewById(R.id.txt_more_dikey);
                tv.setText(moreTitle);
                tv.setOnClickListener(new AdClickListener(this, 8));

                // Portrait maps to 1. Landscape, undefined and square all map to 2 and take the
                // landscape layout.
                orientation = this.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setOrientationLayout(1);
                    moreVerticalFrame.setVisibility(View.VISIBLE);
                    moreHorizontalFrame.setVisibility(View.GONE);
                    btnBackgroundVertical.setVisibility(View.VISIBLE);
                }
                else {
                    setOrientationLayout(2);
                    moreVerticalFrame.setVisibility(View.GONE);
                    moreHorizontalFrame.setVisibility(View.VISIBLE);
                }

                paused = false;

                View btnMute = (ImageView) findViewById(R.id.btnMute);
                // The mute button gets a MuteClickListener built with the button itself and code
                // 3.
                btnMute.setOnClickListener(new MuteClickListener(this, btnMute, 3));

                VideoAdView videoAd = new VideoAdView(this);
                player = videoAd.get_simpleExoPlayer();

                playerView.setPlayer(player);
                playerView.setKeepScreenOn(true);
                // setPlayWhenReady(true) before prepare makes playback start as soon as the player
                // has buffered enough.
                player.setPlayWhenReady(true);
                player.prepare();

                playbackState = 0;
                final ForwardingPlayer localPlayer = new ForwardingPlayer(player);
                // The view is re-pointed to a ForwardingPlayer built from player. The listener
                // below and the lifecycle methods still use player directly.
                playerView.setPlayer(localPlayer);

                // Playback events reach PlayerEventListener with code 0.
                player.addListener(new PlayerEventListener(this, 0));
            } catch(Exception ignored) { }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(mode == 1) {
            try {
                // Nulling player after release means a repeated call skips the release.
                if (player != null) {
                    player.release();
                    player = null;
                }
            } catch(Exception ignored) { }
        } else if (webView != null) {
            // The WebView is removed from its container before destroy, so it is detached from the
            // window when destroyed.
            webViewContainer.removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(mode == 1) {
            try {
                // Stops playback while the activity is paused. If player was never set, the
                // resulting exception is swallowed.
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            } catch(Exception ignored) { }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if(mode == 1) {
            try {
                // Playback resumes only in onRestart, which follows onStop. A pause without a stop
                // does not resume the video here.
                player.setPlayWhenReady(true);
                player.getPlaybackState();
            } catch(Exception ignored) { }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(mode == 1) {
            try {
                // Reapplied each time the window gains focus in video mode on SDK above 19. The
                // flags hide the status and navigation bars and lay content out behind them.
                // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
                if (Build.VERSION.SDK_INT > 19 && hasFocus) {
                    if(PlatformInfo.sdkInt >= 19) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                }
            } catch(Exception ignored) { }
        }
    }
}
