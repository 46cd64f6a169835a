package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Device and session values of the ad SDK, kept in the SDK's settings file.
 */
public final class DeviceInfo {
    public static final String PREFS = "com.mobilerek.ads.Settings";

    public static boolean isNetworkAvailable(Context context) {
        // With no active network this is null, and that counts as unavailable.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The id a placement lists to get test ads: MD5 of the Android id, upper-case hex. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // String.valueOf turns a null Android id into the text "null" before hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes("UTF-8"));
            // %032X pads with leading zeros, so the result is always 32 hex digits, even when the
            // digest starts with zero bytes.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            // Any failure gives an empty id instead of throwing.
            return "";
        }
    }

    /** The client id that prepareSession stored. */
    public static String getClientKey(Context context) {
        return prefs(context).getString("client_id", "");
    }

    public static String getClientInfo(Context context) {
        return prefs(context).getString("interstitial_app_id", "");
    }

    /** Gives this installation its client id on the first request. */
    public static void prepareSession(Context context) {
        // An empty string is the default when no id has been stored, and only then is a random
        // UUID saved. apply updates the in-memory value at once, so a second call sees the id.
        if (getClientKey(context).length() == 0) {
            prefs(context).edit().putString("client_id", UUID.randomUUID().toString()).apply();
        }
    }

    /** Notes the time of this request. */
    public static void prepareSettings(Context context) {
        // Wall-clock time in milliseconds since the epoch.
        prefs(context).edit().putLong("last_request", System.currentTimeMillis()).apply();
    }

    public static DrawableOverlay getOverlay(View view) {
        return new DrawableOverlay(view.getOverlay());
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
