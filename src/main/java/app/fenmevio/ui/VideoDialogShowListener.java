/*
 * Makes the positive and negative buttons of a Video screen dialog bold once the dialog is shown.
 */
package app.fenmevio.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoDialogShowListener implements DialogInterface.OnShowListener {
    
    final AlertDialog alertDialog;
    final Video in;
    
    public VideoDialogShowListener (Video in, AlertDialog alertDialog) {
        this.in = in;
        this.alertDialog = alertDialog;
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        // AlertDialog.getButton returns the buttons only after the dialog is shown, which is why
        // this styling runs from the show listener.
        final Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setTypeface(null, Typeface.BOLD);
        
        final Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setTypeface(null, Typeface.BOLD);
    }
}
