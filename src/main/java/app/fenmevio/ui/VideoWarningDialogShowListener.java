/*
 * Show listener that makes the warning dialog's positive button bold once the dialog appears.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;

import androidx.appcompat.app.AlertDialog;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoWarningDialogShowListener implements DialogInterface.OnShowListener {
    final Video video;
    /**
     * The dialog given at construction is the one styled, not the one passed to onShow. The work
     * runs in onShow because AlertDialog buttons exist only after the dialog is shown.
     */
    final AlertDialog dialog;

    public VideoWarningDialogShowListener(Video video, AlertDialog dialog) {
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
