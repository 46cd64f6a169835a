package ads;

import app.ads2.AdListener2;

/**
 * A listener that ignores every event.
 */
public final class IgnoringListener implements AdListener2 {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
