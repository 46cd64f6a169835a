/*
 * Sends ad requests on a background step and then fills the ad's view, with one task per ad view
 * and a type code chosen at construction. doInBackground calls loadAd for every type, and loadAd
 * casts target to the view class that the type names and sends a request through AdService.
 * onPostExecute then calls loadWebContent, which does work only for the banner and interstitial
 * types. The task shares state with its target through the target's public fields. The
 * interstitial's ads list is written in the background step and read in the post step, so the two
 * steps must run in that order.
 */
package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.AdResponse;
import app.ads.AdService;

import com.meldador.ads.AdView;
import com.meldador.ads.Banner;

import java.util.ArrayList;

import task.BackgroundTask;

import util.DeviceInfo;

import web.AdWebViewClient;

public final class BannerFetchTask extends BackgroundTask {
    // 0: AdView, 1: Banner, 2: Interstitial, any other value: VideoAdView
    public int type = 0;

    /**
     * The ad view this task serves. Every method casts it to the class that type selects, so a
     * mismatched pair throws ClassCastException.
     */
    public final ViewGroup target;

    public BannerFetchTask(final Banner banner) {
        this(banner, 1);
    }

    public BannerFetchTask(final Interstitial ad) {
        this(ad, 2);
    }

    /**
     * Both other constructors delegate here. Any int may be passed, and values other than 0, 1 and
     * 2 are handled as a video view.
     */
    public BannerFetchTask(final ViewGroup target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void doInBackground(Object param) {

        // Every branch makes the same call; loadAd picks the actual request using the same type
        // field.
        switch(this.type) {

            case 3:
                loadAd();
                break;

            case 2:
                loadAd();
                break;

            case 1:
                loadAd();
                break;

            default:
                loadAd();
                break;

        }

    }

    @Override
    public final void onPostExecute(Object param) {

        // As in doInBackground, every branch defers to loadWebContent, which switches on type
        // itself.
        switch(this.type) {

            case 3:
                loadWebContent();
                break;

            case 2:
                loadWebContent();
                break;

            case 1:
                loadWebContent();
                break;

            default:
                loadWebContent();
                break;

        }

    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onCancelled() {
    }

    /**
     * Builds and sends the ad request for the current type. Each branch reads its context and
     * parameters from the target and passes a listener that receives the service's outcome.
     */
    public final void loadAd() {
        // Stays empty when the package lookup fails, so the request then carries an empty version
        // string.
        String versionName = "";

        switch(this.type) {

            default:
                try {

                    // Video branch: sends a "SetAds" call with the playback window (startOffset,
                    // endOffset) and the view's errorMessage. The result goes to an
                    // IgnoringListener, and any exception is dropped.
                    final Context context = ((VideoAdView) this.target).context;

                    new AdService(context)
                    .requestAds(((VideoAdView) this.target).context, "SetAds", 2, String.valueOf(Interstitial.testDeviceFlag), "2",
                            String.valueOf(((VideoAdView) this.target).startOffset),
                            String.valueOf(((VideoAdView) this.target).endOffset),
                            DeviceInfo.getClientKey(context), "1.0.0",
                            DeviceInfo.getClientInfo(context),
                            context.getApplicationContext().getPackageName(), ((VideoAdView) this.target).errorMessage, "",
                            new IgnoringListener());
                } catch (Exception e) {
                }

                break;

            case 2:
                // Interstitial branch. ads is reset to an empty list before the request, so if
                // requestAds throws, the list stays empty rather than keeping an earlier response.
                final Context context = ((Interstitial) this.target).context;

                try {

                    ((Interstitial) this.target).ads = new ArrayList();

                    // Gathers the client key, client info, locale, app version and device model
                    // and release. It then sends a "GetAds" request whose returned list replaces
                    // ads, and any exception reports failure to the interstitial's callback
                    // instead.
                    final String clientId = DeviceInfo.getClientKey(context);
                    final AdService client = new AdService(context);
                    final String appId = DeviceInfo.getClientInfo(context);
                    final Configuration configuration = context.getResources().getConfiguration();
                    // On API 24 and above, the first entry of the configured locale list is used;
                    // older releases only expose the single locale field.
                    final String locale = String.valueOf(Build.VERSION.SDK_INT >= 24
                            ? configuration.getLocales().get(0) : configuration.locale);
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA; only versionName is read from
                        // the result.
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    ((Interstitial) this.target).ads = client.requestAds(context, "GetAds", 1,
                            String.valueOf(Interstitial.testDeviceFlag), String.valueOf(0), String.valueOf(1),
                            String.valueOf(2), appId, locale, String.valueOf(versionName),
                            String.valueOf(Build.MODEL).trim(), String.valueOf(Build.VERSION.RELEASE), clientId,
                            new InterstitialListener((Interstitial) this.target));

                } catch (Exception e) {
                    ((Interstitial) this.target).notifyAdFailed();
                }

                break;

            case 1:
                // Banner branch: the same "GetAds" request as the interstitial, but the app id
                // comes from the shared settings key "banner_app_id" (empty if never saved). The
                // return value is not kept, and failures go to the banner's notifyError.
                final Context bannerContext = ((Banner) target).context;

                try {

                    final String clientId = DeviceInfo.getClientKey(bannerContext);
                    final AdService client = new AdService(bannerContext);
                    final String appId = bannerContext.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE)
                            .getString("banner_app_id", "");
                    final Configuration configuration = bannerContext.getResources().getConfiguration();
                    final String locale = String.valueOf(Build.VERSION.SDK_INT >= 24
                            ? configuration.getLocales().get(0) : configuration.locale);
                    try {
                        versionName = bannerContext.getPackageManager()
                                .getPackageInfo(bannerContext.getPackageName(), 128).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    // BannerNoFillListener turns the service's no-argument onAdFailed into a
                    // banner error.
                    client.requestAds(bannerContext, "GetAds", 0,
                            String.valueOf(Banner.isTestDevice), String.valueOf(0), String.valueOf(1),
                            String.valueOf(1), appId, locale, String.valueOf(versionName),
                            String.valueOf(Build.MODEL).trim(), String.valueOf(Build.VERSION.RELEASE), clientId,
                            new BannerNoFillListener((Banner) BannerFetchTask.this.target));

                } catch (Exception e) {
                    ((Banner) target).notifyError(e.getMessage());
                }

                break;

            case 0:
                try {

                    // AdView branch: sends a "SetAds" call carrying the view's lastTapTime and
                    // prevTapTime; any exception is ignored.
                    final Context banner2Context = ((AdView) this.target).context;

                    new AdService(banner2Context).requestAds(((AdView) this.target).context, "SetAds", 2,
                            String.valueOf(Banner.isTestDevice), "0",
                            String.valueOf(((AdView) this.target).lastTapTime),
                            String.valueOf(((AdView) this.target).prevTapTime),
                            DeviceInfo.getClientKey(banner2Context),
                            "1.0.0", banner2Context
                                    .getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).getString("banner_app_id", ""),
                            banner2Context.getApplicationContext().getPackageName(), "",
                            "", new IgnoringListener());
                } catch (Exception ignored) {
                }

                break;

        }

    }

    /**
     * Runs after loadAd, in the post-execute step. Only the interstitial and banner types do work
     * here; types 0 and 3 fall to the empty default.
     */
    public final void loadWebContent() {

        switch(this.type) {

            case 2:

                ((Interstitial)target).adUrl = "";

                // adUrl was cleared just above, so it holds the first response's imageUrl only
                // when the list is non-empty.
                try {

                    if (((Interstitial)target).ads.size() > 0) {

                        ((Interstitial)target).adUrl = ((AdResponse)((Interstitial)target).ads.get(0)).imageUrl;

                    }

                    // With an empty list, get(0) throws, and the outer catch turns that into
                    // notifyAdFailed. Kind 0 loads adUrl into the web view, and a blank adUrl
                    // counts as a failure.
                    if (((AdResponse)((Interstitial)target).ads.get(0)).kind == 0) {

                        if (((Interstitial)target).adUrl.trim().length() > 0) {

                            // The page-finished handler gets code 1 and this task, while the
                            // banner path below uses code 0.
                            final AdWebViewClient webViewClient = new AdWebViewClient(new AdPageFinishedTask(1, this));
                            ((Interstitial)target).webView.setWebViewClient(webViewClient);
                            ((Interstitial)target).webView.loadUrl( ((Interstitial)target).adUrl);

                        } else {

                            ((Interstitial)target).notifyAdFailed();

                        }

                    } else {

                        // A video ad is not loaded into the web view here; the listener is only
                        // told the ad is ready (onAdClosed).
                        try {
                            Interstitial.listener.onAdClosed();
                        } catch (Exception e) {
                        }

                    }

                } catch (Exception e) {
                    ((Interstitial)target).notifyAdFailed();
                }

                break;

            case 1:

                try {

                    final Context bannerContext = ((Banner) target).context;

                    // Settings keys are suffixed with the hosting context's class name, so each
                    // activity class keeps its own banner entries. For example, an activity class
                    // a.b.Main reads the key "ban" + "a.b.Main".
                    String sKey = ((Banner) target).context.getClass().getName();

                    // A missing or zero stored value means no banner is shown: the listener gets
                    // onAdLoaded, and the method returns without touching the view.
                    if (bannerContext.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE).getLong("ban" + sKey, 0) == 0) {
                        try {
                            ((Banner) target).adListener.onAdLoaded(((Banner)target).self);
                        } catch (Exception e) {
                        }
                        return;
                    }

                    sKey = ((Banner) target).context.getClass().getName();
                    // Only a non-blank stored URL is loaded; otherwise the listener is still told
                    // onAdLoaded.
                    if (bannerContext.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE)
                            .getString("set_banner_url" + sKey, "").trim().length() > 0) {

                        final AdWebViewClient webViewClient = new AdWebViewClient(new AdPageFinishedTask(0, this));
                        ((Banner) target).adView.setWebViewClient(webViewClient);

                        sKey = ((Banner) target).context.getClass().getName().trim();

                        ((Banner) target).adView.loadUrl(
                                bannerContext.getSharedPreferences("com.mobilerek.ads.Settings", Context.MODE_PRIVATE)
                                        .getString("set_banner_url" + sKey, ""));

                        // adView must not already have a parent when this runs. Adding a view that
                        // has a parent throws IllegalStateException, which would reach
                        // notifyError.
                        final ViewGroup container = new LinearLayout(((Banner) target).context);
                        container.addView(((Banner) target).adView);
                        ((Banner) target).addView(container);

                    } else {

                        try {
                            ((Banner) target).adListener.onAdLoaded(((Banner)target).self);
                        } catch (Exception e) {
                        }

                    }

                } catch (Exception e) {
                    ((Banner) target).notifyError(e.getMessage());
                }

                break;

            default:

                break;

        }

    }

}
