/*
 * Dialog click handler that sets the Video screen's loading flag to true, then dismisses the
 * dialog and finishes the screen.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoSkipListener implements DialogInterface.OnClickListener {
    final Video in;

    public VideoSkipListener(Video video) {
        this.in = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Video.setLoading(this.in, true);
        dialog.dismiss();
        this.in.finish();
    }
}
