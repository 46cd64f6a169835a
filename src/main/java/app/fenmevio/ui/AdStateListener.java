package app.fenmevio.ui;

/**
 * Play/pause listener of CustomVideoView: onAdOpened when playback starts, onAdClosed when it pauses.
 */
public interface AdStateListener {
    void onAdOpened();

    void onAdClosed();
}
