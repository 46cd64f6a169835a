/*
 * Dialog click handler that stores 1 under the Video screen's prefs name and stores 0 for the
 * current juzNumber in the Oku file, then closes the dialog and the screen.
 */
package app.fenmevio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import uyg.kuranhatmiseriffree.com.Video;

public final class VideoFinishDialogListener implements DialogInterface.OnClickListener {
    final Video in;

    public VideoFinishDialogListener(Video video) {
        this.in = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
            SharedPreferences settings = this.in.getSharedPreferences(Video.getPrefsName(in), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The same name serves as both the preferences file and the key.
            editor.putInt(Video.getPrefsName(in), 1);
            editor.commit();

            settings = this.in.getSharedPreferences("Oku", Context.MODE_PRIVATE);
            editor = settings.edit();
            // Example: juzNumber 7 writes 0 under key Oku7. commit writes synchronously, so both
            // values are saved before finish runs.
            editor.putInt("Oku" + String.valueOf(Video.juzNumber), 0);
            editor.commit();
            dialog.dismiss();
            this.in.finish();
    }
}
