/*
 * Click handler for the translation list. When the device is online it opens the download dialog
 * for the clicked row, and when it is offline it shows a long toast.
 */
package app.fenmevio.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import state.AppState;
import uyg.kuranhatmiseriffree.com.AnaMenu;
import uyg.kuranhatmiseriffree.com.R;
import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;

public final class TranslationManagerItemClickListener implements AdapterView.OnItemClickListener {
    final TranslationManagerActivity activity;

    public TranslationManagerItemClickListener(TranslationManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Online clicks take the item at position from the activity's adapter and store its name as
     * pendingMessage before showDownloadDialog runs. Offline clicks only show a toast.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Calling getClass on configManager throws NullPointerException when it is null, so the
        // click stops here before the online check.
        AnaMenu.configManager.getClass();
        if (AppState.isOnline()) {
            TranslationItem item = (TranslationItem) TranslationManagerActivity.getAdapter(this.activity).getItem(position);
            // String.valueOf turns a null name into the text "null", so pendingMessage is never
            // left null.
            TranslationManagerActivity.pendingMessage = String.valueOf(item.name);
            TranslationManagerActivity.showDownloadDialog(this.activity, position);
        } else {
            AppCompatActivity host = this.activity;
            Toast.makeText(host, host.getResources().getString(R.string.uyg_bag_hat), Toast.LENGTH_LONG).show();
        }
    }
}
