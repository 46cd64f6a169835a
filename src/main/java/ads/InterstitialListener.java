package ads;

import android.content.Context;
import android.content.Intent;

import api.AdItem;
import api.AdResponseListener;

import com.meldador.ads.AdActivity;

import app.ads.AdErrorType;

/**
 * Handles request and playback events for an interstitial. A skip is treated as a failed ad.
 */
public final class InterstitialListener implements InterstitialCallback, AdResponseListener, PlaybackListener {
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
    public void onAdsReceived() {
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
    public void onNoFill() {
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
        i.putExtra("reklam_detay_sirano", ((AdItem) interstitial.ads.get(0)).detailId);
        i.putExtra("reklam_sirano", ((AdItem) interstitial.ads.get(0)).adId);
        i.putExtra("reklam_url", ((AdItem) interstitial.ads.get(0)).url);
        i.putExtra("reklam_url_click", ((AdItem) interstitial.ads.get(0)).clickUrl);
        i.putExtra("video", ((AdItem) interstitial.ads.get(0)).video);
        i.putExtra("daha_fazla_baslik", ((AdItem) interstitial.ads.get(0)).moreTitle);
        context.startActivity(i);
    }
}
