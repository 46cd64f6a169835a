/*
 * Exposes performClick to JavaScript. While the activity's context is online, it constructs an
 * Interstitial, calls the static Interstitial.listener.onAdLoaded and runs a kind-0 AdTask,
 * dropping any exception.
 */
package ads;

import android.webkit.JavascriptInterface;

import com.meldador.ads.AdActivity;

import common.NetworkUtil;

public final class JsBridge {
    public final AdActivity activity;

    public JsBridge(AdActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void performClick(String text) {
        AdActivity activity = this.activity;
        if (NetworkUtil.isConnected(activity.activity)) {
            try {
                new Interstitial(activity.activity);
                try {
                    // The listener is read from a static field. If that call throws, including
                    // when the listener is null, the inner catch absorbs it and the AdTask still
                    // runs.
                    Interstitial.listener.onAdLoaded();
                } catch (Exception ignored) {
                }
                new AdTask(activity, 0).execute();
            } catch (Exception ignored) {
            }
        }
    }
}
