/*
 * An activity base that turns a per-key opening count into ad choices. startAds bumps and reads
 * the counter in AppState, then asks pickNetwork for the banner and interstitial networks. It
 * calls the subclass's load, which calls back into the builder methods here. onDestroy clears
 * queued handler work and destroys the Facebook interstitial, if one exists, before the superclass
 * runs.
 */
package uyg.kuranhatmiseriffree.com;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.meldador.ads.Banner;

import java.util.ArrayList;
import java.util.List;

import ads.BannerListener;
import ads.Interstitial;
import ads.InterstitialCallback;
import request.AdPlacementRequest;
import state.AppState;

/**
 * A screen with an ad area. Slots: 0 house banner, 1 Facebook banner, 2 house interstitial, 3 Facebook
 * interstitial; the screen's load(slot, fallback) runs its own listeners, and a slot that fails to build falls
 * back to the other network of its kind once.
 */
public abstract class AdScreen extends AppCompatActivity {
    final Handler handler = new Handler(Looper.getMainLooper());
    LinearLayout adArea;
    InterstitialAd facebookInterstitial;
    Interstitial houseInterstitial;
    /** Which slots this opening tried first. */
    final boolean[] first = new boolean[4];
    boolean destroyed = false;

    abstract void load(int slot, boolean fallback);

    /** Counts this opening under key and loads the ads its count picks, with the file manager's rotation. */
    void startAds(String key) {
        adArea = (LinearLayout) findViewById(R.id.reklam);
        // With ads off, the area is hidden and the counter is left untouched.
        if (!AnaMenu.configManager.isAdsEnabled()) {
            adArea.setVisibility(View.GONE);
            return;
        }
        AppState.increaseCounter(key);
        // Incrementing before reading makes the first opening count 1. With both banner networks
        // on, that opening tries Facebook (1 % 2 = 1), and count 2 then tries the house network.
        long count = AppState.getCounter(key);
        int banner = (int) AppState.pickNetwork(count, AppState.meldadorBanner, AppState.facebookBanner);
        // A result of 2 means both banner networks are off, so there is no banner slot to load.
        if (banner < 2) {
            first[banner] = true;
            load(banner, false);
        } else {
            adArea.setVisibility(View.GONE);
        }
        long fullScreen = AppState.pickNetwork(count, AppState.meldadorInterstitial, AppState.facebookInterstitial);
        // With both networks on, count 6 picks house (6 % 2 = 0) and 6 % 3 = 0, so slot 2 loads.
        // Count 5 picks Facebook and 5 % 5 = 0, so slot 3 loads. A result of 2 loads nothing.
        if ((fullScreen == 0 && count % 3 == 0) || (fullScreen == 1 && count % 5 == 0)) {
            first[2 + (int) fullScreen] = true;
            load(2 + (int) fullScreen, false);
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // A null token removes every pending post and message on this handler, so nothing queued
        // runs after teardown.
        handler.removeCallbacksAndMessages(null);
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * A new one-entry list on each call, used by both house builders.
     */
    private static List<String> testDevices() {
        List<String> devices = new ArrayList<String>();
        devices.add("YOUR_TEST_DEVICE_HASH");
        return devices;
    }

    void houseBanner(String placement, BannerListener listener, boolean fallback) {
        try {
            Banner banner = new Banner(this);
            banner.setBannerAdListener(listener);
            // Clearing first lets a fallback banner replace whatever a failed attempt had added.
            adArea.removeAllViews();
            adArea.addView(banner);
            banner.loadAd(new AdPlacementRequest(placement, testDevices()));
        } catch (Exception e) {
            // Only exceptions thrown by these calls land here; errors the SDK reports later reach
            // the listener instead.
            if (!fallback) {
                // fallback true marks the retry, and a subclass that passes it back to the builder
                // ends the chain after one retry.
                load(1, true);
            }
        }
    }

    void facebookBanner(AdListener listener, boolean fallback) {
        try {
            AdView bannerAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adArea.removeAllViews();
            adArea.addView(bannerAdView);
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(listener).build());
        } catch (Exception e) {
            if (!fallback) {
                load(0, true);
            }
        }
    }

    void houseInterstitial(String placement, InterstitialCallback listener, boolean fallback) {
        try {
            houseInterstitial = new Interstitial(this, new AdPlacementRequest(placement, testDevices()), listener);
        } catch (Exception e) {
            if (!fallback) {
                load(3, true);
            }
        }
    }

    void facebookInterstitial(InterstitialAdListener listener, boolean fallback) {
        try {
            // Held in a field so onDestroy can destroy it.
            facebookInterstitial = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        } catch (Exception e) {
            if (!fallback) {
                load(2, true);
            }
        }
    }
}
