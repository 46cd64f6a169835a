/*
 * Runnable that shows the FenmevioDuasi screen's Facebook interstitial, reading it through the
 * screen's static getter at every check.
 */
package app.fenmevio.ui;

import uyg.kuranhatmiseriffree.com.FenmevioDuasi;

// Shows the loaded Facebook interstitial if it is still valid
public final class FenmevioDuasiAdShowTask implements Runnable {
    final FenmevioDuasi in;

    public FenmevioDuasiAdShowTask(FenmevioDuasi in) {
        this.in = in;
    }

    @Override
    public void run() {
        // Returns without showing when the ad is null, not loaded, or invalidated; the null test
        // comes first, so isAdLoaded is never called on null.
        if (null == FenmevioDuasi.getFacebookInterstitial(this.in)
                || !FenmevioDuasi.getFacebookInterstitial(this.in).isAdLoaded()) {
            return;
        } else if (FenmevioDuasi.getFacebookInterstitial(this.in).isAdInvalidated()) {
            return;
        } else {
            FenmevioDuasi.getFacebookInterstitial(this.in).show();
        }
    }

}
