/*
 * Keeps the Video screen's paused flag and the action bar's p in step with ad events: opening an
 * ad clears paused, and closing it sets paused.
 */
package app.fenmevio.ui;

import f.x0_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoPlaybackListener implements AdStateListener {
    final Video in;

    public VideoPlaybackListener(
            Video video) {
        this.in = video;
    }

    @Override
    public void onAdOpened() {
        // Acts only when paused is set, and changes p only when it is false.
        if (Video.isPaused(in)) {
            Video.setPaused(this.in, false);
            x0_2 bar = (x0_2) Video.getVideoActionBar(in);
            if (bar.p == false) {
                bar.p = true;
                bar.f(false);
            }
        }
    }

    @Override
    public void onAdClosed() {
        Video.setPaused(this.in, true);
        // The position is saved only when wasPlaying is false; p then changes only when it was
        // true.
        if (!Video.getWasPlaying(in))
            Video.saveCurrentPosition(in);
        x0_2 bar = (x0_2) Video.getVideoActionBar(in);
        if (bar.p == true) {
            bar.p = false;
            bar.f(false);
        }
    }
}
