package androidx.activity;

import com.meldador.ads.Banner;

import ads.BannerFetchTask;
import ads.InterstitialAd2;

/**
 * Delayed start of an ad fetch: kind 15 for a banner, kind 16 for an interstitial.
 */
public final class e_2 implements Runnable {
    public final int a;
    public final Object b;

    public e_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        if (a == 15) {
            Banner banner = (Banner) b;
            banner.adData = new BannerFetchTask(banner);
            banner.adData.execute();
        } else {
            InterstitialAd2 ad = (InterstitialAd2) b;
            ad.loader = new BannerFetchTask(ad);
            ad.loader.execute();
        }
    }
}
