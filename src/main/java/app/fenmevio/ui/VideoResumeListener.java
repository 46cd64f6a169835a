/*
 * Click handler that resumes the Video screen's playback from its saved position and hides the
 * pause and loading views.
 */
package app.fenmevio.ui;

import android.view.View;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoResumeListener implements View.OnClickListener {
    final Video in;

    public VideoResumeListener(
            Video video) {
        this.in = video;
    }

    @Override
    public void onClick(View view) {
        // A saved position of 0 or less does nothing; seekTo runs before start, so playback begins
        // at the saved point.
        if (Video.getSavedPosition(in) > 0) {
            Video.getVideoView(in).seekTo(Video.getSavedPosition(in));
            Video.getVideoView(in).start();
            Video.getPauseText(in).setVisibility(View.GONE);
            Video.getVideoView(in).setVisibility(View.VISIBLE);
            Video.setWasPlaying(in, false);
            Video.getProgressBar(in).setVisibility(View.GONE);
            Video.getMessageText(in).setVisibility(View.GONE);
        }
    }
}
