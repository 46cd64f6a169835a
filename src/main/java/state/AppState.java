package state;

import android.content.Context;
import android.content.SharedPreferences;

import util.DeviceInfo;

/**
 * The app's settings and counters. AnaMenu creates it first; it keeps the application context.
 */
public class AppState {
    /** Ad networks: "1" on, "0" off. */
    public static String meldadorBanner = "1";
    public static String facebookBanner = "1";
    public static String meldadorInterstitial = "1";
    public static String facebookInterstitial = "1";
    /** Juz video sources, from the system property juz.video.url. */
    public static String primaryVideoBase;
    public static String secondaryVideoBase;
    private static Context context;

    static {
        // Read once at class load so the video bases are set before any instance exists.
        readVideoBase();
    }

    public AppState(Context context) {
        AppState.context = context.getApplicationContext();
        // Read again so a property set after class load but before construction still applies.
        readVideoBase();
    }

    private static void readVideoBase() {
        String base = System.getProperty("juz.video.url", "http://localhost:8089/");
        primaryVideoBase = base + "kaynak1/";
        secondaryVideoBase = base + "kaynak2/";
    }

    public boolean isAdsEnabled() {
        // Always true, whatever the settings.
        return true;
    }

    public static boolean isOnline() {
        // Uses the context stored by the constructor, so an AppState must have been created first.
        return DeviceInfo.isNetworkAvailable(context);
    }

    private static SharedPreferences counters() {
        return context.getSharedPreferences("sayac", Context.MODE_PRIVATE);
    }

    public static long getCounter(String key) {
        return counters().getLong(key, 0);
    }

    public static void increaseCounter(String key) {
        // commit writes synchronously, so the new count is stored before this returns.
        counters().edit().putLong(key, getCounter(key) + 1).commit();
    }

    /**
     * The network a screen tries first for this counter: 0 house, 1 Facebook, 2 none. Even counts
     * take the house network; a network whose setting is "0" is skipped.
     */
    public static long pickNetwork(long counter, String house, String facebook) {
        // For example, with both networks on, counter 4 gives 0 and counter 5 gives 1. With only
        // Facebook on, every counter gives 1.
        if (house.equals("0")) {
            return facebook.equals("0") ? 2 : 1;
        }
        return facebook.equals("0") ? 0 : counter % 2;
    }
}
