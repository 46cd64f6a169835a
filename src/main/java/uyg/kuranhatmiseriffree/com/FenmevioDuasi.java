/*
 * Builds the prayer screen and hands its ad area to AdScreen's startAds, which calls load with a
 * slot and a fallback flag. Each slot picks one ad kind, and its listener gets this screen so it
 * can call back in. The public static helpers let those listeners reach AdScreen's shared state:
 * the first flags, the house and Facebook interstitials, the handler and the destroyed flag.
 */
package uyg.kuranhatmiseriffree.com;

import android.os.Bundle;

import com.facebook.ads.InterstitialAd;

import ads.Interstitial;
import app.fenmevio.ui.FenmevioDuasiAdListener;
import app.fenmevio.ui.FenmevioDuasiAdShowTask;
import app.fenmevio.ui.FenmevioDuasiBannerListener;
import app.fenmevio.ui.FenmevioDuasiInterstitialListener;
import app.fenmevio.ui.FenmevioDuasiStateListener;

/**
 * The prayer screen: its title and its ad area.
 */
public class FenmevioDuasi extends AdScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dua);
        setContentView(R.layout.fenmevio_duasi);
        startAds("reklam_FenmevioDuasi");
    }

    @Override
    void load(int slot, boolean fallback) {
        // Slot 0 loads the house banner, slot 1 the Facebook banner and slot 2 the house
        // interstitial. Any other value, 3 included, loads the Facebook interstitial.
        if (slot == 0) {
            loadFacebookBannerFallback(this, fallback);
        } else if (slot == 1) {
            loadBannerFallback(fallback);
        } else if (slot == 2) {
            loadFacebookInterstitialFallback(this, fallback);
        } else {
            loadInterstitialFallback(this, fallback);
        }
    }

    /** Facebook banner; on error FenmevioDuasiAdListener falls back to the house banner. */
    public void loadBannerFallback(boolean fallback) {
        facebookBanner(new FenmevioDuasiAdListener(this, fallback), fallback);
    }

    /** House banner; no banner or an error falls back to the Facebook banner. */
    public static void loadFacebookBannerFallback(FenmevioDuasi duasi, boolean fallback) {
        duasi.houseBanner("000000000000001_000000000000007", new FenmevioDuasiBannerListener(duasi, fallback), fallback);
    }

    /** House interstitial; FenmevioDuasiStateListener shows it when ready. */
    public static void loadFacebookInterstitialFallback(FenmevioDuasi duasi, boolean fallback) {
        duasi.houseInterstitial("000000000000001_000000000000008", new FenmevioDuasiStateListener(duasi, fallback), fallback);
    }

    /** Facebook interstitial; FenmevioDuasiInterstitialListener shows it after a delay once loaded. */
    public static void loadInterstitialFallback(FenmevioDuasi duasi, boolean fallback) {
        duasi.facebookInterstitial(new FenmevioDuasiInterstitialListener(duasi, fallback), fallback);
    }

    public static void showFacebookInterstitial(FenmevioDuasi duasi) {
        // The show task is posted to the screen's handler to run 7500 ms later, so it is not shown
        // at once.
        duasi.handler.postDelayed(new FenmevioDuasiAdShowTask(duasi), 7500);
    }

    /**
     * These four getters read indexes 0 to 3 of AdScreen's first array, so that array needs at
     * least four entries.
     */
    public static boolean getAdSw(FenmevioDuasi duasi) {
        return duasi.first[0];
    }

    public static boolean getFacebookBannerSw(FenmevioDuasi duasi) {
        return duasi.first[1];
    }

    public static boolean getInterstitialSw(FenmevioDuasi duasi) {
        return duasi.first[2];
    }

    public static boolean getFacebookInterstitialSw(FenmevioDuasi duasi) {
        return duasi.first[3];
    }

    public static Interstitial getInterstitial(FenmevioDuasi duasi) {
        return duasi.houseInterstitial;
    }

    public static InterstitialAd getFacebookInterstitial(FenmevioDuasi duasi) {
        return duasi.facebookInterstitial;
    }

    public static boolean isInterstitialBlocked(FenmevioDuasi duasi) {
        return duasi.destroyed;
    }
}
