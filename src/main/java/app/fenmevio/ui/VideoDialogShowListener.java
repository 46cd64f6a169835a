package app.fenmevio.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import f.m_2;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoDialogShowListener implements DialogInterface.OnShowListener {
    
    final m_2 alertDialog;
    final Video in;
    
    public VideoDialogShowListener (Video in, m_2 alertDialog) {
        this.in = in;
        this.alertDialog = alertDialog;
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        // The buttons exist only after the dialog is shown, which is why the styling is done here.
        final Button positive = alertDialog.i(DialogInterface.BUTTON_POSITIVE);
        positive.setTypeface(null, Typeface.BOLD);
        
        // This handle refers to the negative button, not the neutral one.
        final Button neutralButton = alertDialog.i(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setTypeface(null, Typeface.BOLD);
    }
}
