/*
 * Turns DataService's broadcasts into dialog updates. STATE_DOWNLOADING moves the bar, any other
 * state closes the dialog, and only STATE_SUCCESS also calls the listener's onListChanged. The
 * activity can be swapped with setActivity and is only read when the next dialog is built.
 */
package uyg.kuranhatmiseriffree.com.srv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.TranslationListener;
import uyg.kuranhatmiseriffree.com.R;

/** Feeds DataService's broadcasts into a progress dialog and tells the listener when a file is done. */
public class DefaultDownloadReceiver extends BroadcastReceiver {
    public TranslationListener listener;
    public ProgressDialog progressDialog;
    private Activity activity;

    public DefaultDownloadReceiver(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showProgressDialog() {
        // Dismisses the earlier dialog first, so a second call does not leave the first one on
        // screen.
        clearDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.prog_bekleyiniz));
        progressDialog.show();
    }

    public void clearDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(DataService.STATE, 0);
        if (state == DataService.STATE_DOWNLOADING) {
            if (progressDialog != null) {
                progressDialog.setProgress(intent.getIntExtra(DataService.PROGRESS, 0));
            }
            // Progress messages return early so they never close the dialog. A missing state extra
            // reads as 0 and, like an error, closes the dialog without calling the listener.
            return;
        }
        clearDialog();
        if (state == DataService.STATE_SUCCESS && listener != null) {
            listener.onListChanged();
        }
    }
}
