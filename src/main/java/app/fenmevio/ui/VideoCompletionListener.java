package app.fenmevio.ui;

import android.media.MediaPlayer;

import compat.MediaPlayerController;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final Video video;

    public VideoCompletionListener(Video video) {
        this.video = video;
    }

    /**
     * Clearing active before refresh(false) means a repeated completion finds it inactive and does
     * not refresh again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        MediaPlayerController controller = (MediaPlayerController) Video.getActionBar(this.video);
        if (controller.active) {
            controller.active = false;
            controller.refresh(false);
        }
    }
}
