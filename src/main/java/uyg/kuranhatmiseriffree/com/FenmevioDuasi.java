package uyg.kuranhatmiseriffree.com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.meldador.ads.Banner;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAd2;
import app.fenmevio.ui.FenmevioDuasiAdListener;
import app.fenmevio.ui.FenmevioDuasiAdShowTask;
import app.fenmevio.ui.FenmevioDuasiBannerListener;
import app.fenmevio.ui.FenmevioDuasiInterstitialListener;
import app.fenmevio.ui.FenmevioDuasiStateListener;
import request.AdPlacementRequest;
import state.AppState;

/**
 * The prayer screen: its title and its ad area.
 */
public class FenmevioDuasi extends AppCompatActivity {
    private static final String adConfigKey = "reklam_FenmevioDuasi";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout adContainer;
    private InterstitialAd facebookInterstitial;
    private InterstitialAd2 interstitial;
    /** Which network each ad slot tried first (house / Facebook banner, house / Facebook interstitial). */
    private boolean adSw, facebookBannerSw, interstitialSw, facebookInterstitialSw;
    private boolean destroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dua);
        setContentView(R.layout.fenmevio_duasi);
        adContainer = (LinearLayout) findViewById(R.id.reklam);
        if (!AnaMenu.configManager.isAdsEnabled()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // Same rotation as the file manager: one counter step per opening.
        AppState.increaseCounter(adConfigKey);
        long count = AppState.getCounter(adConfigKey);
        long banner = AppState.pickNetwork(count, AppState.meldadorBanner, AppState.facebookBanner);
        if (banner == 0) {
            adSw = true;
            loadFacebookBannerFallback(this, false);
        } else if (banner == 1) {
            facebookBannerSw = true;
            loadBannerFallback(false);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        long fullScreen = AppState.pickNetwork(count, AppState.meldadorInterstitial, AppState.facebookInterstitial);
        if (fullScreen == 0 && count % 3 == 0) {
            interstitialSw = true;
            loadFacebookInterstitialFallback(this, false);
        } else if (fullScreen == 1 && count % 5 == 0) {
            facebookInterstitialSw = true;
            loadInterstitialFallback(this, false);
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    private static List<String> testDevices() {
        List<String> devices = new ArrayList<String>();
        devices.add("YOUR_TEST_DEVICE_HASH");
        return devices;
    }

    /** Facebook banner; on error FenmevioDuasiAdListener falls back to the house banner. */
    public void loadBannerFallback(boolean fallback) {
        try {
            AdView bannerAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(bannerAdView);
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(new FenmevioDuasiAdListener(this, fallback)).build());
        } catch (Exception e) {
            if (!fallback) {
                loadFacebookBannerFallback(this, true);
            }
        }
    }

    /** House banner; no banner or an error falls back to the Facebook banner. */
    public static void loadFacebookBannerFallback(FenmevioDuasi duasi, boolean fallback) {
        try {
            Banner banner = new Banner(duasi);
            banner.setBannerAdListener(new FenmevioDuasiBannerListener(duasi, fallback));
            duasi.adContainer.removeAllViews();
            duasi.adContainer.addView(banner);
            banner.loadAd(new AdPlacementRequest("000000000000001_000000000000007", testDevices()));
        } catch (Exception e) {
            if (!fallback) {
                duasi.loadBannerFallback(true);
            }
        }
    }

    /** House interstitial; FenmevioDuasiStateListener shows it when ready. */
    public static void loadFacebookInterstitialFallback(FenmevioDuasi duasi, boolean fallback) {
        try {
            duasi.interstitial = new InterstitialAd2(duasi, new AdPlacementRequest("000000000000001_000000000000008", testDevices()),
                    new FenmevioDuasiStateListener(duasi, fallback));
        } catch (Exception e) {
            if (!fallback) {
                loadInterstitialFallback(duasi, true);
            }
        }
    }

    /** Facebook interstitial; FenmevioDuasiInterstitialListener shows it after a delay once loaded. */
    public static void loadInterstitialFallback(FenmevioDuasi duasi, boolean fallback) {
        try {
            duasi.facebookInterstitial = new InterstitialAd(duasi, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            duasi.facebookInterstitial.loadAd(duasi.facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(new FenmevioDuasiInterstitialListener(duasi, fallback)).build());
        } catch (Exception e) {
            if (!fallback) {
                loadFacebookInterstitialFallback(duasi, true);
            }
        }
    }

    public static void showFacebookInterstitial(FenmevioDuasi duasi) {
        duasi.handler.postDelayed(new FenmevioDuasiAdShowTask(duasi), 7500);
    }

    public static boolean getAdSw(FenmevioDuasi duasi) {
        return duasi.adSw;
    }

    public static boolean getFacebookBannerSw(FenmevioDuasi duasi) {
        return duasi.facebookBannerSw;
    }

    public static boolean getInterstitialSw(FenmevioDuasi duasi) {
        return duasi.interstitialSw;
    }

    public static boolean getFacebookInterstitialSw(FenmevioDuasi duasi) {
        return duasi.facebookInterstitialSw;
    }

    public static InterstitialAd2 getInterstitial(FenmevioDuasi duasi) {
        return duasi.interstitial;
    }

    public static InterstitialAd getFacebookInterstitial(FenmevioDuasi duasi) {
        return duasi.facebookInterstitial;
    }

    public static boolean isInterstitialBlocked(FenmevioDuasi duasi) {
        return duasi.destroyed;
    }
}
