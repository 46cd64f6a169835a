/*
 * Playback completion handler. When the video's action bar controller has its p flag set, it
 * clears the flag and then calls f with false.
 */
package app.fenmevio.ui;

import android.media.MediaPlayer;

import f.x0_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final Video video;

    public VideoCompletionListener(Video video) {
        this.video = video;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        x0_2 controller = (x0_2) Video.getVideoActionBar(this.video);
        if (controller.p) {
            controller.p = false;
            controller.f(false);
        }
    }
}
