/*
 * Holds an interstitial ad. Construction matches the device against the request's test list and
 * saves the app id. If the network and client info are available, it posts an AdFetchStarter to
 * run ten seconds later. Fetched responses land in the public ads list, which BannerFetchTask
 * fills and reads. showAd turns the first response into either an activity launch or a
 * VideoAdView. The callback and test flag are static, so the most recently constructed instance's
 * values apply everywhere, and failures are reported through the callback's onAdFailed.
 */
package ads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import app.ads.AdResponse;

import com.meldador.ads.AdActivity;
import com.meldador.sdk.util.BaseWebView;

import app.ads.AdErrorType;

import java.util.ArrayList;

import location.LocationHelper;

import request.AdPlacementRequest;

import util.DeviceInfo;

public final class Interstitial extends RelativeLayout {

    /**
     * Set to 1 when this device's id is among the request's test devices, otherwise 0. It is sent
     * as a string with interstitial and video requests.
     */
    public static byte testDeviceFlag = 0;
    public String deviceId = "";
    /**
     * Static, so BannerFetchTask, InterstitialListener and notifyAdFailed can reach it without an
     * instance; each new Interstitial replaces it.
     */
    public static InterstitialCallback listener;
    public String adUrl = "";

    public BaseWebView webView;

    public Context context;

    /**
     * Raw list of AdResponse objects. BannerFetchTask's request replaces it, and showAd and
     * InterstitialListener.openDetail read it at index 0.
     */
    public ArrayList ads = new ArrayList();

    public Interstitial(Context context, AdPlacementRequest adPlacementRequest, InterstitialCallback interstitialCallback) {
        super(context);
        self = this;

        ArrayList testList = new ArrayList();
        ads = new ArrayList();
        InterstitialListener callback = new InterstitialListener(this);
        final String appId = adPlacementRequest.appId;
        deviceId = DeviceInfo.getDeviceId(context);

        if (deviceId.trim().length() > 0) {
            Log.d("AdKit", "addTestDevice (" + deviceId + ")");
        }

        try {

            listener = interstitialCallback;

            // Reset before matching so a previous instance's flag does not carry over; the loop
            // stops at the first equal id.
            testDeviceFlag = 0;
            testList.clear();
            testList.addAll(adPlacementRequest.testDevices);
            for (int i = 0; i < testList.size(); i++) {
                if (deviceId.equals(testList.get(i))) {
                    testDeviceFlag = 1;
                    break;
                }
            }

            // Every construction tells the listener that an ad is requested.
            listener.onAdRequested(self);

            // When offline, the callback gets NETWORK_ERROR and nothing is scheduled.
            if (DeviceInfo.isNetworkAvailable(context)) {

                final SharedPreferences.Editor editor = context.getSharedPreferences(
                        "com.mobilerek.ads.Settings", 0).edit();
                editor.putString("interstitial_app_id", appId);
                editor.apply();

                // Empty client info is treated as no fill. It returns before the web view and
                // context are set, so context stays null in that case.
                if (DeviceInfo.getClientInfo(context).length() == 0) {

                    listener.onAdFailed(AdErrorType.NO_FILL);

                } else {

                    DeviceInfo.prepareSession(context);
                    DeviceInfo.prepareSettings(context);

                    // A location helper is created only when fine location permission is granted.
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        new LocationHelper(context);
                    }

                    // The web view and context must be set before the fetch runs, because
                    // BannerFetchTask reads both from this instance.
                    webView = new BaseWebView(context, null);

                    this.context = context;
                    // new Handler() binds to the calling thread's Looper, so the constructor must
                    // run on a thread that has one; the delay is 10000 ms.
                    new Handler().postDelayed(new AdFetchStarter(16, this), 10000);
                }
            } else {

                listener.onAdFailed(AdErrorType.NETWORK_ERROR);

            }
        } catch (Exception e) {
            notifyAdFailed();
        }

    }

    public Interstitial self;
    /**
     * Minimal constructor that sets only self, leaving context, webView and ads contents unset.
     */
    public Interstitial(Context context) {
        super(context);
        self = this;
    }

    public BaseWebView getWebView() {
        return this.webView;
    }

    public BannerFetchTask loader;

    /**
     * Uses only the first response. Kind 0 opens the ad activity with that response's fields as
     * extras, and any other kind builds a VideoAdView from adUrl. A limit of 0 reports failure
     * either way, and an empty list does nothing.
     */
    public final void showAd() {
        try {
            if (this.ads.size() > 0) {
                if (((AdResponse) this.ads.get(0)).kind == 0) {
                    if (((AdResponse) this.ads.get(0)).limit == 0) {
                        notifyAdFailed();
                    } else {
                        Intent i = new Intent(this.context, AdActivity.class);
                        i.putExtra("reklam_detay_sirano", ((AdResponse) this.ads.get(0)).sequenceNo);
                        i.putExtra("reklam_sirano", ((AdResponse) this.ads.get(0)).limit);
                        i.putExtra("reklam_url", ((AdResponse) this.ads.get(0)).imageUrl);
                        i.putExtra("reklam_url_click", ((AdResponse) this.ads.get(0)).clickUrl);
                        i.putExtra("video", ((AdResponse) this.ads.get(0)).kind);
                        i.putExtra("daha_fazla_baslik", ((AdResponse) this.ads.get(0)).title);
                        this.context.startActivity(i);
                    }
                } else {
                    if (((AdResponse) this.ads.get(0)).limit == 0) {
                        notifyAdFailed();
                    } else {
                        // The view is not attached here. Its constructor sets up the player and
                        // installs the new InterstitialListener as VideoAdView's static listener.
                        VideoAdView video = new VideoAdView(this.context, this.adUrl,
                                ((AdResponse) this.ads.get(0)).sequenceNo,
                                ((AdResponse) this.ads.get(0)).limit,
                                ((AdResponse) this.ads.get(0)).subtitle,
                                new InterstitialListener(this));
                    }
                }
            }
        } catch (Exception e) {
            notifyAdFailed();
        }
    }

    /**
     * Failures are reported through onAdFailed, and any exception from the listener is ignored.
     */
    public final void notifyAdFailed() {
        try {
            listener.onAdFailed(AdErrorType.UNSPECIFIED);
        } catch (Exception ignored) {
        }
    }

}
