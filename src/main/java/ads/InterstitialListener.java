/*
 * Routes ad service and playback events back to an Interstitial. A service no-fill becomes NO_FILL
 * on the static interstitial callback, and a skip becomes notifyAdFailed. openDetail launches the
 * ad activity for the first stored response. Its own InterstitialCallback methods are empty.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import app.ads.AdServiceListener;
import app.ads.AdResponse;

import com.meldador.ads.AdActivity;

import app.ads.AdErrorType;

public final class InterstitialListener implements InterstitialCallback, AdServiceListener, PlaybackListener {
    public final Interstitial interstitial;

    public InterstitialListener(Interstitial interstitial) {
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
    public void onAdDisplayed(Interstitial ad) {
    }

    @Override
    public void onAdClicked(Interstitial ad) {
    }

    @Override
    public void onAdFailed(AdErrorType errorType) {
    }

    @Override
    public void onSkip() {
        // Any skip, including one sent from VideoAdView's setup failure, is reported to the app as
        // an UNSPECIFIED failure.
        interstitial.notifyAdFailed();
    }

    @Override
    public void onAdFailed() {
        // Exceptions from the callback, including those from an unset static listener, are
        // swallowed.
        try {
            Interstitial.listener.onAdFailed(AdErrorType.NO_FILL);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void openDetail() {
        // Requires a non-empty ads list and a set context. With an empty list, get(0) throws
        // IndexOutOfBoundsException, which is not caught here.
        Interstitial interstitial = this.interstitial;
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
