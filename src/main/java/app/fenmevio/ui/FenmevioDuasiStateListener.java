/*
 * Interstitial callbacks for FenmevioDuasi: closing shows the screen's interstitial unless it is
 * blocked, while display and failure both request a fallback load passing true.
 */
package app.fenmevio.ui;

import app.ads.AdErrorType;
import ads.Interstitial;
import ads.InterstitialCallback;
import uyg.kuranhatmiseriffree.com.FenmevioDuasi;

// Interstitial callbacks for FenmevioDuasi
public final class FenmevioDuasiStateListener implements InterstitialCallback {
	final FenmevioDuasi in;
	/**
	 * A listener built with retried true never requests a fallback, whatever the switch says.
	 */
	final boolean retried;
	
	public FenmevioDuasiStateListener(
			FenmevioDuasi in, boolean retried) {
		this.in = in;
		this.retried = retried;
	}
	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onAdClosed() {
		// When the ad is ready, the interstitial is shown unless the screen is gone.
		if (!FenmevioDuasi.isInterstitialBlocked(this.in)) {
			FenmevioDuasi.getInterstitial(this.in).showAd();
		}
	}

	@Override
	public void onAdDisplayed(Interstitial ad) {
		if (FenmevioDuasi.getInterstitialSw(this.in) && !this.retried) {
			FenmevioDuasi.loadInterstitialFallback(this.in, true);
		}
	}

	@Override
	public void onAdClicked(Interstitial ad) {
		
	}

	@Override
	public void onAdFailed(AdErrorType errorType) {
		if (FenmevioDuasi.getInterstitialSw(this.in) && !this.retried) {
			FenmevioDuasi.loadInterstitialFallback(this.in, true);
		}
	}
	@Override
	public void onAdExpanded() {
		
	}
}
