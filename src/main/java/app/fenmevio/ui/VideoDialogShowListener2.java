package app.fenmevio.ui;

import android.content.DialogInterface;

import f.m_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoDialogShowListener2 implements DialogInterface.OnShowListener {
    final Video video;
    final m_2 dialog;

    public VideoDialogShowListener2(Video video, m_2 dialog) {
        this.video = video;
        this.dialog = dialog;
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE and style 1 is Typeface.BOLD. A null typeface keeps
     * the default font family.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Make the positive button bold
        this.dialog.getButton(-1).setTypeface(null, 1);
    }
}
