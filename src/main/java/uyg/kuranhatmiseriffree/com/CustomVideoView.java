/*
 * Wraps VideoView so that each start and pause, after the player has handled it, is passed to one
 * listener: start as onAdOpened and pause as onAdClosed.
 */
package uyg.kuranhatmiseriffree.com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.fenmevio.ui.AdStateListener;

/**
 * A VideoView that tells its listener when playback starts (onAdOpened) and pauses (onAdClosed).
 */
public class CustomVideoView extends VideoView {
    private AdStateListener playPauseListener;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(AdStateListener listener) {
        playPauseListener = listener;
    }

    @Override
    public void start() {
        super.start();
        // The listener is called with no null check, so setPlayPauseListener has to run before the
        // first start or pause.
        playPauseListener.onAdOpened();
    }

    @Override
    public void pause() {
        super.pause();
        playPauseListener.onAdClosed();
    }
}
