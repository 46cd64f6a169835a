package ads;

import android.content.Context;
import android.content.Intent;

import app.ads2.AdListener2;
import app.ads2.AdResponse;

import com.meldador.ads.AdActivity;

import app.ads.AdErrorType;

/**
 * Handles request and playback events for an interstitial. A skip is treated as a failed ad.
 */
public final class InterstitialListener implements InterstitialCallback, AdListener2, PlaybackListener {
    public final InterstitialAd2 interstitial;

    public InterstitialListener(InterstitialAd2 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdExpanded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdDisplayed(InterstitialAd2 ad) {
    }

    @Override
    public void onAdClicked(InterstitialAd2 ad) {
    }

    @Override
    public void onAdFailed(AdErrorType errorType) {
    }

    @Override
    public void onSkip() {
        interstitial.notifyAdFailed();
    }

    /**
     * Reports NO_FILL to the static interstitial callback, and ignores the exception if that
     * callback is unset.
     */
    @Override
    public void onAdFailed() {
        try {
            InterstitialAd2.listener.onAdFailed(AdErrorType.NO_FILL);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the detail screen for the first ad. The ad list must not be empty, or get(0) throws.
     */
    @Override
    public void openDetail() {
        InterstitialAd2 interstitial = this.interstitial;
        Context context = interstitial.context;

        Intent i = new Intent(context, AdActivity.class);
        i.putExtra("reklam_detay_sirano", ((AdResponse) interstitial.ads.get(0)).sequenceNo);
        i.putExtra("reklam_sirano", ((AdResponse) interstitial.ads.get(0)).limit);
        i.putExtra("reklam_url", ((AdResponse) interstitial.ads.get(0)).imageUrl);
        i.putExtra("reklam_url_click", ((AdResponse) interstitial.ads.get(0)).clickUrl);
        i.putExtra("video", ((AdResponse) interstitial.ads.get(0)).kind);
        i.putExtra("daha_fazla_baslik", ((AdResponse) interstitial.ads.get(0)).title);
        context.startActivity(i);
    }
}
