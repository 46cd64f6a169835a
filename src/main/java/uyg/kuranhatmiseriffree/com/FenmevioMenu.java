package uyg.kuranhatmiseriffree.com;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import ads.Interstitial;
import app.fenmevio.ui.AdViewListener;
import app.fenmevio.ui.DelayedLoadTask;
import app.fenmevio.ui.FenmevioMenuAdapter;
import app.fenmevio.ui.FenmevioMenuBannerListener;
import app.fenmevio.ui.FenmevioMenuItemClickListener;
import app.fenmevio.ui.FenmevioMenuInterstitialListener;
import app.fenmevio.ui.NativeAdListener;

/**
 * The juz grid: 30 tiles, each opening Video for its juz.
 */
public class FenmevioMenu extends AdScreen {
    private GridView grid;
    private FenmevioMenuAdapter adapter;
    private int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cuzler);
        setContentView(R.layout.fenmevio_menu);
        ArrayList<String> items = new ArrayList<String>();
        // Items "1" through "30", one per juz.
        for (int i = 1; i <= 30; i++) {
            items.add(String.valueOf(i));
        }
        adapter = new FenmevioMenuAdapter(this, items, 8);
        grid = (GridView) findViewById(R.id.grid_cuz);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new FenmevioMenuItemClickListener(this));
        startAds("reklam_FenmevioMenu");
    }

    /** Shows tiles of juz read meanwhile. */
    @Override
    public void onResume() {
        super.onResume();
        // Re-binds the tiles so flags changed elsewhere show, then restores the saved position.
        adapter.notifyDataSetChanged();
        grid.setSelection(selectedPosition);
    }

    /**
     * Slot 0 is the house banner, 1 the Facebook banner, 2 the house interstitial and 3 the
     * Facebook interstitial, as in AdScreen.
     */
    @Override
    void load(int slot, boolean fallback) {
        if (slot == 0) {
            triggerBannerAd(this, fallback);
        } else if (slot == 1) {
            loadBannerFallback(fallback);
        } else if (slot == 2) {
            triggerNativeAd(this, fallback);
        } else {
            triggerInterstitial(this, fallback);
        }
    }

    /** Facebook banner; on error AdViewListener falls back to the house banner. */
    public void loadBannerFallback(boolean fallback) {
        facebookBanner(new AdViewListener(this, fallback), fallback);
    }

    /** House banner; no banner or an error falls back to Facebook. */
    public static void triggerBannerAd(FenmevioMenu menu, boolean fallback) {
        menu.houseBanner("000000000000001_000000000000002", new FenmevioMenuBannerListener(menu, fallback), fallback);
    }

    /** House interstitial; NativeAdListener shows it when ready. */
    public static void triggerNativeAd(FenmevioMenu menu, boolean fallback) {
        menu.houseInterstitial("000000000000001_000000000000003", new NativeAdListener(menu, fallback), fallback);
    }

    /** Facebook interstitial; FenmevioMenuInterstitialListener shows it after a delay once loaded. */
    public static void triggerInterstitial(FenmevioMenu menu, boolean fallback) {
        menu.facebookInterstitial(new FenmevioMenuInterstitialListener(menu, fallback), fallback);
    }

    public static void triggerDelayedLoad(FenmevioMenu menu) {
        // Runs after 7500 ms (7.5 s) unless triggerRelease or onDestroy clears the handler first.
        menu.handler.postDelayed(new DelayedLoadTask(menu), 7500);
    }

    /** Drops the pending interstitial show before leaving for a juz. */
    public static void triggerRelease(FenmevioMenu menu) {
        // Clears every pending post on the handler, not only the show task.
        menu.handler.removeCallbacksAndMessages(null);
    }

    public static void triggerSavePosition(FenmevioMenu menu, int position) {
        // Kept in memory only. onResume restores it, and it is lost if the activity is recreated.
        menu.selectedPosition = position;
    }

    /** The order switch: true opens every juz. */
    public static boolean getSettingEnabled(FenmevioMenu menu) {
        // Defaults to false, so the order rule applies until the switch is turned on.
        return PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(Ayarlar.ORDER_KEY, false);
    }

    /** The read flag of the juz before the tile at position (file and key "cuz" + position). */
    public static int readCounterFrom(FenmevioMenu menu, int position) {
        // The file and the key share one name, so there is one file per juz. For example, position
        // 3 reads key "cuz3" in file "cuz3". A missing flag reads as 0.
        String key = "cuz" + position;
        return menu.getSharedPreferences(key, MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean getAdViewFirst(FenmevioMenu menu) {
        return menu.first[0];
    }

    public static boolean getBannerFirst(FenmevioMenu menu) {
        return menu.first[1];
    }

    public static boolean getNativeFirst(FenmevioMenu menu) {
        return menu.first[2];
    }

    public static boolean getInterstitialFirst(FenmevioMenu menu) {
        return menu.first[3];
    }

    public static InterstitialAd getInterstitialAd(FenmevioMenu menu) {
        return menu.facebookInterstitial;
    }

    public static Interstitial getNativeAdLoader(FenmevioMenu menu) {
        return menu.houseInterstitial;
    }

    public static boolean isDestroyed(FenmevioMenu menu) {
        return menu.destroyed;
    }
}
