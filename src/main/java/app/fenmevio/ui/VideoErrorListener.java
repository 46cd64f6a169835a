/*
 * Player error handler that puts the video screen into an error state. It hides the spinner, shows
 * the video_error string and gives the video view a solid background.
 */
package app.fenmevio.ui;

import android.media.MediaPlayer;
import android.view.View;

import uyg.kuranhatmiseriffree.com.R;
import uyg.kuranhatmiseriffree.com.Video;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final Video video;

    public VideoErrorListener(Video video) {
        this.video = video;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Video.getProgressBar(this.video).setVisibility(View.INVISIBLE);
        Video.getMessageText(this.video).setText(this.video.getResources().getString(R.string.video_error));
        // Any exception from setting the background is swallowed, so the spinner and message
        // changes above still take effect.
        try {
            Video.getVideoView(this.video).setBackgroundDrawable(this.video.getResources().getDrawable(R.color.translation_hdr_color));
        } catch (Exception e) {}
        // Returning false marks the error as not handled, so MediaPlayer then calls its completion
        // listener if one is set.
        return false;
    }
}
