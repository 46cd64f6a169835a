package j0;

import com.meldador.ads.Banner;

import ads.BannerFetchTask;
import ads.InterstitialAd2;

/**
 * Page-finished callback of an ad's web view: kind 0 for a banner, kind 1 for an interstitial.
 * Both tell the ad's listener through onAdClosed, which the SDK fires when an ad is ready; the
 * screens show a ready interstitial there.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final BannerFetchTask b;

    public g_2(int kind, BannerFetchTask task) {
        this.a = kind;
        this.b = task;
    }

    @Override
    public final void run() {
        try {
            if (a == 0) {
                ((Banner) b.target).adListener.onAdClosed();
            } else {
                InterstitialAd2.listener.onAdClosed();
            }
        } catch (Exception ignored) {
        }
    }
}
