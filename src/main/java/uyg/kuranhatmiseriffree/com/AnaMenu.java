/*
 * The launcher activity. onCreate stores a fresh AppState and the files directory in static
 * fields, wires three buttons to their screens, and, with ads on, posts a MenuLayoutUpdater for
 * the ad frame. On Back it finishes at once if the rate flag is saved; otherwise it shows an exit
 * dialog whose listeners work through the static accessors below. load sends slot 0 to the house
 * banner and every other slot to the Facebook banner.
 */
package uyg.kuranhatmiseriffree.com;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.fenmevio.ui.BackKeyDismissListener;
import app.fenmevio.ui.CancelExitListener;
import app.fenmevio.ui.DismissMenuListener;
import app.fenmevio.ui.ExitClickListener;
import app.fenmevio.ui.ExitConfirmListener;
import app.fenmevio.ui.MenuAdErrorListener;
import app.fenmevio.ui.MenuBannerListener;
import app.fenmevio.ui.MenuLayoutUpdater;
import state.AppState;

/**
 * Main menu (launcher): opens the juz grid, the prayer screen and the settings; Back asks before leaving.
 */
public class AnaMenu extends AdScreen {
    /**
     * Reassigned by each onCreate. AdScreen.startAds reads it, so a menu must be created before
     * any screen starts ads.
     */
    public static AppState configManager;
    /** The app's files directory, ending in "/"; downloaded juz videos go to its "cuz/" folder. */
    public static String dataDirectory;
    /**
     * Replaced by each new menu's onCreate, and null before the first.
     */
    private static LinearLayout adContainer;
    private static final String RATE_KEY = "puan";
    private Dialog exitDialog;
    /**
     * These flags are read and written only through the static accessors below.
     */
    private boolean facebookAdLoaded = false;
    private boolean meldadorAdLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = new AppState(this);
        dataDirectory = getFilesDir() + "/";
        setContentView(R.layout.ana_menu);
        findViewById(R.id.btn_cuzler).setOnClickListener(v -> startActivity(new Intent(this, FenmevioMenu.class)));
        findViewById(R.id.btn_dua).setOnClickListener(v -> startActivity(new Intent(this, FenmevioDuasi.class)));
        findViewById(R.id.btn_ayarlar).setOnClickListener(v -> startActivity(new Intent(this, Ayarlar.class)));
        // Sets both the inherited adArea, which the builders fill, and the static copy.
        adContainer = adArea = (LinearLayout) findViewById(R.id.reklam);
        LinearLayout adFrame = (LinearLayout) findViewById(R.id.buttonLayout_tmp);
        // AppState.isAdsEnabled returns true, so the updater is posted.
        if (!configManager.isAdsEnabled()) {
            adFrame.setVisibility(View.GONE);
        } else {
            // Posting runs the updater on a later main-loop turn, after onCreate returns.
            handler.post(new MenuLayoutUpdater(this, adFrame));
        }
    }

    /** Once the rate flag is saved, Back leaves without asking. */
    @Override
    public void onBackPressed() {
        // getPreferences uses a file private to this activity class, so this flag is kept apart
        // from other screens' settings.
        if (getPreferences(MODE_PRIVATE).getBoolean(RATE_KEY, false)) {
            finish();
            return;
        }
        // A fresh dialog is made on each Back press, and exitDialog keeps the latest for
        // getExitDialog.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.cikis);
        exitDialog.findViewById(R.id.btn_puan).setOnClickListener(new ExitConfirmListener(this));
        exitDialog.findViewById(R.id.btn_cik).setOnClickListener(new ExitClickListener(this));
        exitDialog.findViewById(R.id.btn_sonra).setOnClickListener(new CancelExitListener(this));
        exitDialog.findViewById(R.id.btn_kal).setOnClickListener(new DismissMenuListener(this));
        exitDialog.setOnKeyListener(new BackKeyDismissListener(this));
        exitDialog.show();
    }

    @Override
    void load(int slot, boolean fallback) {
        // Any other slot, interstitial slots 2 and 3 included, loads the Facebook banner.
        if (slot == 0) {
            loadMeldadorBanner(fallback);
        } else {
            loadFacebookAd(fallback);
        }
    }

    private void loadMeldadorBanner(boolean fallback) {
        // The listener also receives fallback, so it can tell a retry from a first attempt.
        houseBanner("000000000000001_000000000000001", new MenuBannerListener(this, fallback), fallback);
    }

    public void loadFacebookAd(boolean fallback) {
        facebookBanner(new MenuAdErrorListener(this, fallback), fallback);
    }

    public static Dialog getExitDialog(AnaMenu menu) {
        return menu.exitDialog;
    }

    public static void saveRateFlagFor(AnaMenu menu) {
        // commit() writes synchronously, so the flag is stored before a following finish.
        menu.getPreferences(MODE_PRIVATE).edit().putBoolean(RATE_KEY, true).commit();
    }

    public static void openMarketPageFor(AnaMenu menu) {
        try {
            // Without an app that handles market: links, the exception is swallowed and nothing
            // opens.
            menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menu.getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
    }

    /** Key of the menu's banner rotation counter. */
    public static String getPrefsName(AnaMenu menu) {
        // Returns the same key whatever menu is passed.
        return "reklam_AnaMenu";
    }

    public static boolean getFacebookAdLoaded(AnaMenu menu) {
        return menu.facebookAdLoaded;
    }

    public static void setFacebookAdLoaded(AnaMenu menu, boolean loaded) {
        menu.facebookAdLoaded = loaded;
    }

    public static boolean getMeldadorAdLoaded(AnaMenu menu) {
        return menu.meldadorAdLoaded;
    }

    public static void setMeldadorAdLoaded(AnaMenu menu, boolean loaded) {
        menu.meldadorAdLoaded = loaded;
    }

    public static void loadMeldadorBannerFor(AnaMenu menu, boolean fallback) {
        menu.loadMeldadorBanner(fallback);
    }

    public static LinearLayout getAdContainer() {
        return adContainer;
    }
}
