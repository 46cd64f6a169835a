/*
 * Dialog click handler that saves the Video screen's playback position when a video view exists,
 * and then finishes the screen.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoStopListener implements DialogInterface.OnClickListener {
    final Video in;

    public VideoStopListener(Video video) {
        this.in = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (Video.getVideoView(in) != null) Video.saveCurrentPosition(in);
        this.in.finish();
    }
}
