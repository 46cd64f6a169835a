/*
 * Media info listener for the Video screen that acts on three events: rendering start, buffering
 * start and buffering end. All three clear the paused flag and bring the action bar's p to true.
 * Buffering start shows the progress bar and the message, and the other two hide them. Rendering
 * start also applies the chosen playback speed.
 */
package app.fenmevio.ui;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import f.x0_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    final Video in;

    public VideoInfoListener(
            Video video) {
        this.in = video;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
            try {
                // Speed index 4 skips the change; otherwise the speed is set through
                // PlaybackParams, which exist from API 23, and any failure is dropped so the
                // loading views are still hidden.
                if (Video.getSpeedIndex(in) != 4) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mp.setPlaybackParams(mp
                                .getPlaybackParams()
                                .setSpeed(Video.getPlaybackSpeed(in)));
                    }
                }
            } catch (Exception e) {

            }
            // Rendering start and buffering end hide the loading views, buffering start shows
            // them; all three make sure the bar is hidden.
            Video.getProgressBar(in).setVisibility(View.GONE);
            Video.getMessageText(in).setVisibility(View.GONE);
            Video.setPaused(this.in, false);
            x0_2 bar = (x0_2) Video.getVideoActionBar(in);
            // p is set and f(false) is called only when p changes from false, so repeated events
            // do not call f again.
            if (bar.p == false) {
                bar.p = true;
                bar.f(false);
            }
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {

            Video.getProgressBar(in).setVisibility(View.VISIBLE);
            Video.getMessageText(in).setVisibility(View.VISIBLE);
            Video.setPaused(this.in, false);
            x0_2 bar = (x0_2) Video.getVideoActionBar(in);
            if (bar.p == false) {
                bar.p = true;
                bar.f(false);
            }
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {

            Video.getProgressBar(in).setVisibility(View.GONE);
            Video.getMessageText(in).setVisibility(View.GONE);
            Video.setPaused(this.in, false);
            x0_2 bar = (x0_2) Video.getVideoActionBar(in);
            if (bar.p == false) {
                bar.p = true;
                bar.f(false);
            }
        }
        // Returning false reports the event as not handled.
        return false;
    }
}
