package ads;

import com.meldador.ads.Banner;

/**
 * Page-finished callback of an ad's web view: kind 0 for a banner, kind 1 for an interstitial.
 * Both tell the ad's listener through onAdClosed, which the SDK fires when an ad is ready; the
 * screens show a ready interstitial there.
 */
public final class AdPageFinishedTask implements Runnable {
    public final int kind;
    public final BannerFetchTask task;

    public AdPageFinishedTask(int kind, BannerFetchTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Any kind other than 0 counts as an interstitial. Every exception is dropped, including
        // one from a null listener.
        try {
            if (kind == 0) {
                ((Banner) task.target).adListener.onAdClosed();
            } else {
                // The listener is static, so this reaches the callback of the most recently
                // constructed Interstitial.
                Interstitial.listener.onAdClosed();
            }
        } catch (Exception ignored) {
        }
    }
}
