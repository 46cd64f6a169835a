package ads;

import app.ads.AdServiceListener;

/**
 * A listener that ignores every event.
 */
public final class IgnoringListener implements AdServiceListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
