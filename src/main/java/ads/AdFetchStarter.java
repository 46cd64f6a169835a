package ads;

import com.meldador.ads.Banner;

/**
 * Delayed start of an ad fetch: kind 15 for a banner, kind 16 for an interstitial.
 */
public final class AdFetchStarter implements Runnable {
    public final int kind;
    public final Object target;

    public AdFetchStarter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 15 is a banner. Every other kind casts target to Interstitial, so a mismatched
        // target throws ClassCastException.
        if (kind == 15) {
            Banner banner = (Banner) target;
            // The task is stored on the ad before it starts.
            banner.adData = new BannerFetchTask(banner);
            banner.adData.execute();
        } else {
            Interstitial ad = (Interstitial) target;
            ad.loader = new BannerFetchTask(ad);
            ad.loader.execute();
        }
    }
}
