package uyg.kuranhatmiseriffree.com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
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
import app.fenmevio.ui.AdViewListener;
import app.fenmevio.ui.DelayedLoadTask;
import app.fenmevio.ui.FenmevioMenuAdapter;
import app.fenmevio.ui.FenmevioMenuBannerListener;
import app.fenmevio.ui.FenmevioMenuItemClickListener;
import app.fenmevio.ui.InterstitialAdListener2;
import app.fenmevio.ui.NativeAdListener;
import request.AdPlacementRequest;
import state.AppState;

/**
 * The juz grid: 30 tiles, each opening Video for its juz.
 */
public class FenmevioMenu extends AppCompatActivity {
    private static final String adConfigKey = "reklam_FenmevioMenu";
    private GridView grid;
    private FenmevioMenuAdapter adapter;
    private int selectedPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout adContainer;
    private InterstitialAd interstitialAd;
    private InterstitialAd2 nativeAd;
    /** Which network each ad slot tried first (house banner, Facebook banner, Facebook / house interstitial). */
    private boolean adViewFirst, bannerFirst, interstitialFirst, nativeFirst;
    private boolean destroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cuzler);
        setContentView(R.layout.fenmevio_menu);
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 1; i <= 30; i++) {
            items.add(String.valueOf(i));
        }
        adapter = new FenmevioMenuAdapter(this, items, 8);
        grid = (GridView) findViewById(R.id.grid_cuz);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new FenmevioMenuItemClickListener(this));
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
            adViewFirst = true;
            triggerBannerAd(this, false);
        } else if (banner == 1) {
            bannerFirst = true;
            loadBannerFallback(false);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        long fullScreen = AppState.pickNetwork(count, AppState.meldadorInterstitial, AppState.facebookInterstitial);
        if (fullScreen == 0 && count % 3 == 0) {
            nativeFirst = true;
            triggerNativeAd(this, false);
        } else if (fullScreen == 1 && count % 5 == 0) {
            interstitialFirst = true;
            triggerInterstitial(this, false);
        }
    }

    /** Shows tiles of juz read meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        grid.setSelection(selectedPosition);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /** Facebook banner; on error AdViewListener falls back to the house banner. */
    public void loadBannerFallback(boolean fallback) {
        try {
            AdView bannerAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(bannerAdView);
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(new AdViewListener(this, fallback)).build());
        } catch (Exception e) {
            if (!fallback) {
                triggerBannerAd(this, true);
            }
        }
    }

    private static List<String> testDevices() {
        List<String> devices = new ArrayList<String>();
        devices.add("YOUR_TEST_DEVICE_HASH");
        return devices;
    }

    /** House banner; no banner or an error falls back to Facebook. */
    public static void triggerBannerAd(FenmevioMenu menu, boolean fallback) {
        try {
            Banner banner = new Banner(menu);
            banner.setBannerAdListener(new FenmevioMenuBannerListener(menu, fallback));
            menu.adContainer.removeAllViews();
            menu.adContainer.addView(banner);
            banner.loadAd(new AdPlacementRequest("000000000000001_000000000000002", testDevices()));
        } catch (Exception e) {
            if (!fallback) {
                menu.loadBannerFallback(true);
            }
        }
    }

    /** House interstitial; NativeAdListener shows it when ready. */
    public static void triggerNativeAd(FenmevioMenu menu, boolean fallback) {
        try {
            menu.nativeAd = new InterstitialAd2(menu, new AdPlacementRequest("000000000000001_000000000000003", testDevices()),
                    new NativeAdListener(menu, fallback));
        } catch (Exception e) {
            if (!fallback) {
                triggerInterstitial(menu, true);
            }
        }
    }

    /** Facebook interstitial; InterstitialAdListener2 shows it after a delay once loaded. */
    public static void triggerInterstitial(FenmevioMenu menu, boolean fallback) {
        try {
            menu.interstitialAd = new InterstitialAd(menu, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            menu.interstitialAd.loadAd(menu.interstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener2(menu, fallback)).build());
        } catch (Exception e) {
            if (!fallback) {
                triggerNativeAd(menu, true);
            }
        }
    }

    public static void triggerDelayedLoad(FenmevioMenu menu) {
        menu.handler.postDelayed(new DelayedLoadTask(menu), 7500);
    }

    /** Drops the pending interstitial show before leaving for a juz. */
    public static void triggerRelease(FenmevioMenu menu) {
        menu.handler.removeCallbacksAndMessages(null);
    }

    public static void triggerSavePosition(FenmevioMenu menu, int position) {
        menu.selectedPosition = position;
    }

    /** The order switch: true opens every juz. */
    public static boolean getSettingEnabled(FenmevioMenu menu) {
        return PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(Ayarlar.ORDER_KEY, false);
    }

    /** The read flag of the juz before the tile at position (file and key "cuz" + position). */
    public static int readCounterFrom(FenmevioMenu menu, int position) {
        String key = "cuz" + position;
        return menu.getSharedPreferences(key, MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean getAdViewFirst(FenmevioMenu menu) {
        return menu.adViewFirst;
    }

    public static boolean getBannerFirst(FenmevioMenu menu) {
        return menu.bannerFirst;
    }

    public static boolean getInterstitialFirst(FenmevioMenu menu) {
        return menu.interstitialFirst;
    }

    public static boolean getNativeFirst(FenmevioMenu menu) {
        return menu.nativeFirst;
    }

    public static InterstitialAd getInterstitialAd(FenmevioMenu menu) {
        return menu.interstitialAd;
    }

    public static InterstitialAd2 getNativeAdLoader(FenmevioMenu menu) {
        return menu.nativeAd;
    }

    public static boolean isDestroyed(FenmevioMenu menu) {
        return menu.destroyed;
    }
}
