/*
 * Facebook interstitial listener for FenmevioDuasi: a successful load shows the ad at once, and an
 * error requests a fallback load passing true, gated by the interstitial switch and the retried
 * flag.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import uyg.kuranhatmiseriffree.com.FenmevioDuasi;

// Facebook interstitial callbacks for post-fenmevio ad display
public final class FenmevioDuasiInterstitialListener implements InterstitialAdListener {
	final FenmevioDuasi in;
	final boolean retried;
	
	public FenmevioDuasiInterstitialListener(
			FenmevioDuasi in, boolean retried) {
		this.in = in;
		this.retried = retried;
	}
	
	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError ade) {
		if (FenmevioDuasi.getFacebookInterstitialSw(this.in) && !this.retried) {
			FenmevioDuasi.loadFacebookInterstitialFallback(this.in, true);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Any exception from showing is caught and dropped, so it never reaches the caller of this
		// ad callback.
		try {
			FenmevioDuasi.showFacebookInterstitial(this.in);
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

}
