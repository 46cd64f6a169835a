/*
 * A layout that starts a banner ad load and reports the outcome to a BannerListener. loadAd marks
 * whether this device's id is among the request's test devices and stores the request's app id in
 * shared preferences, then reads it back. If the network is available and the id is non-empty, it
 * prepares session data, creates an AdView and schedules AdFetchStarter after three seconds.
 * Failures arrive as NO_FILL for an empty app id, NETWORK_ERROR when offline, and UNSPECIFIED for
 * any exception.
 */
package com.meldador.ads;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ads.AdFetchStarter;
import ads.BannerFetchTask;
import ads.BannerListener;
import ads.BannerNoFillListener;

import app.ads.AdErrorType;

import location.LocationHelper;

import request.AdPlacementRequest;

import util.DeviceInfo;

public class Banner extends LinearLayout {
    /**
     * Static, so it is shared by all Banner instances and reflects the most recent loadAd.
     */
    public static byte isTestDevice = 0;
    public String testDeviceId = "";
    /**
     * Cleared and refilled from the request on each loadAd.
     */
    public final ArrayList testDeviceIds = new ArrayList();
    public AdView adView;
    public Context context;
    public BannerFetchTask adData;
    public Banner self;
    public BannerListener adListener;
    public final BannerNoFillListener defaultAdListener = new BannerNoFillListener(this);

    public Banner(Context context) {
        super(context, null);
        this.context = context;
        self = this;
    }

    /**
     * errorMsg must match an AdErrorType constant name exactly and is case-sensitive: "NO_FILL"
     * works but "no_fill" throws. That exception, or a null listener, is swallowed and nothing is
     * reported.
     */
    public void notifyError(String errorMsg) {
        BannerListener listener = adListener;
        try {
            listener.onAdFailed(AdErrorType.valueOf(errorMsg));
        } catch (Exception ignored) { }
    }

    public final void loadAd(AdPlacementRequest adReq) {
        Context context = this.context;
        try {
            if (adListener != null) {
                adListener = adListener;
            } else if (adListener == null) {
                // Falls back to defaultAdListener so the listener calls below always have a
                // target.
                adListener = defaultAdListener;
            }
        } catch(Exception ignored) { }
        try {
            isTestDevice = 0;
            testDeviceId = DeviceInfo.getDeviceId(context);
            if (testDeviceId.trim().length() > 0) {
                Log.d("MeldaDor", "addTestDevice (" + testDeviceId + ")");
            }
            testDeviceIds.clear();
            testDeviceIds.addAll(adReq.testDevices);
            // Compared with equals, and the first match stops the loop. With testDevices ["A","B"]
            // and device id "B", the match at i=1 sets isTestDevice to 1.
            for (int i = 0; i < testDeviceIds.size(); i++) {
                if (testDeviceId.equals(testDeviceIds.get(i))) {
                    isTestDevice = 1;
                    break;
                }
            }
            try {
                String appId = adReq.appId;
                SharedPreferences pref = context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // A null appId stored with putString acts as a removal. The read below then gets
                // "" and reports NO_FILL. If this write throws, the read falls back to the id
                // stored by an earlier call.
                editor.putString("banner_app_id", appId);
                editor.apply();
            } catch(Exception ignored) { }

            // Called before any network or app-id check, so the listener always hears of the
            // request before any failure.
            adListener.onAdRequested(self);
            if (DeviceInfo.isNetworkAvailable(context)) {
                SharedPreferences pref = context.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE);
                String appIdString = pref.getString("banner_app_id", "");
                if (appIdString.length() == 0) {
                    adListener.onAdFailed(AdErrorType.NO_FILL);
                    return;
                } else {
                    DeviceInfo.prepareSession(context);
                    DeviceInfo.prepareSettings(context);
                    boolean hasLocationPermission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (hasLocationPermission) {
                        // Created only when fine location is granted. The helper object is not
                        // kept.
                        new LocationHelper(context);
                    }
                    adView = new AdView(context, null);
                    adView.setBackgroundColor(0x00000000);
                    FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    adView.setLayoutParams(adViewLayoutParams);
                    // new Handler() binds to the calling thread's Looper. A call from a thread
                    // without a Looper throws, and the outer catch reports UNSPECIFIED.
                    final Handler handler = new Handler();
                    // AdFetchStarter runs 3000 ms later with code 15 and this banner.
                    handler.postDelayed(new AdFetchStarter(15, this), 3000);
                }
            } else {
                adListener.onAdFailed(AdErrorType.NETWORK_ERROR);
            }
        } catch (Exception e) {
            // An exception's message names no error type, so it is reported as unspecified.
            try {
                adListener.onAdFailed(AdErrorType.UNSPECIFIED);
            } catch (Exception ignored) { }
        }
    }

    /**
     * A null argument keeps any existing listener and installs defaultAdListener only when none is
     * set.
     */
    public void setListener(BannerListener l) {
        if (l != null) {
            adListener  = l;
        } else if (adListener == null) {
            adListener = defaultAdListener;
        }
    }

    /**
     * Same rule as setListener, wrapped in a try.
     */
    public void setBannerAdListener(BannerListener l) {
        try {
            if (l != null) {
                adListener = l;
            } else if (adListener == null) {
                adListener = defaultAdListener;
            }
        } catch(Exception ignored) { }
    }

    /**
     * Constructor used when the banner is inflated from XML with attributes.
     */
    public Banner(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        self = this;
    }

}
