package app.fenmevio.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;

import f.m_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoWarningDialogShowListener implements DialogInterface.OnShowListener {
    final Video video;
    final m_2 dialog;

    public VideoWarningDialogShowListener(Video video, m_2 dialog) {
        this.video = video;
        this.dialog = dialog;
    }

    /**
     * A null typeface keeps the default font family.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Make the positive button bold
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
    }
}
