/*
 * Asks the FenmevioDuasi screen for a fallback Facebook banner when loading fails, and ignores the
 * other banner events.
 */
package app.fenmevio.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import uyg.kuranhatmiseriffree.com.FenmevioDuasi;

// Facebook banner callbacks for FenmevioDuasi ad fallback
public final class FenmevioDuasiAdListener implements AdListener {
	final FenmevioDuasi in;
	/**
	 * When true, onError never requests another fallback.
	 */
	final boolean retried;
	
	public FenmevioDuasiAdListener(
			FenmevioDuasi duasi, boolean retried) {
		this.in = duasi;
		this.retried = retried;
	}
	
	@Override
	public void onError(Ad ad, AdError ade) {
		// A retry runs only while the screen's banner switch is on, and it is started with true.
		if (FenmevioDuasi.getFacebookBannerSw(in) && !this.retried) {
			FenmevioDuasi.loadFacebookBannerFallback(this.in, true);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}
	
}
