/*
 * Handles the confirm click for a translation download. It first makes sure the activity has a
 * download receiver registered for progress broadcasts. It then attaches the activity to that
 * receiver and shows the receiver's progress dialog. Last, it starts DataService with an intent
 * that names the source URL, destination folder and output file. The receiver is created and
 * registered only while getDownloadReceiver returns null, so later clicks reuse the same one.
 */
package app.fenmevio.ui;

import text.StringUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import broadcast.LocalBroadcastRegistry;
import broadcast.ReceiverRecord;
import uyg.kuranhatmiseriffree.com.AnaMenu;
import uyg.kuranhatmiseriffree.com.TranslationManagerActivity;
import uyg.kuranhatmiseriffree.com.srv.DataService;
import uyg.kuranhatmiseriffree.com.srv.DefaultDownloadReceiver;

public final class TranslationManagerDownloadListener implements DialogInterface.OnClickListener {
    final TranslationManagerActivity activity;
    final TranslationItem item;

    public TranslationManagerDownloadListener(TranslationManagerActivity activity, TranslationItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent;
        if (TranslationManagerActivity.getDownloadReceiver(this.activity) == null) {
            TranslationManagerActivity.setDownloadReceiver(this.activity, new DefaultDownloadReceiver(this.activity));
            // Register the receiver locally for download progress updates
            LocalBroadcastRegistry registry = LocalBroadcastRegistry.getInstance(this.activity);
            DefaultDownloadReceiver newReceiver = TranslationManagerActivity.getDownloadReceiver(this.activity);
            IntentFilter filter = new IntentFilter("com.quran.labs.androidquran.download.ProgressUpdate");
            // Both registry maps are updated under the lock on the receivers map: receivers maps
            // each receiver to its records, and actions maps each action string to the records
            // registered for it.
            synchronized (registry.receivers) {
                ReceiverRecord record = new ReceiverRecord(newReceiver, filter);
                ArrayList records = (ArrayList) registry.receivers.get(newReceiver);
                if (records == null) {
                    records = new ArrayList<>(1);
                    registry.receivers.put(newReceiver, records);
                }
                records.add(record);
                // The filter holds a single action, so this loop adds the record once, under the
                // ProgressUpdate key.
                for (int k = 0; k < filter.countActions(); k++) {
                    String action = filter.getAction(k);
                    ArrayList actionRecords = (ArrayList) registry.actions.get(action);
                    if (actionRecords == null) {
                        actionRecords = new ArrayList<>(1);
                        registry.actions.put(action, actionRecords);
                    }
                    actionRecords.add(record);
                }
            }
        }

        // Attach the activity to the receiver, or drop its dialog when there is none
        DefaultDownloadReceiver receiver = TranslationManagerActivity.getDownloadReceiver(this.activity);
        TranslationManagerActivity host = this.activity;
        receiver.listener = host;
        Dialog dialog;
        if (host == null && (dialog = receiver.progressDialog) != null) {
            dialog.dismiss();
            receiver.progressDialog = null;
        } else if (host != null) {
            receiver.showProgressDialog();
        }
        // When host is non-null, the progress dialog is shown before this check, so an item with
        // no path returns with the dialog open and no service started.
        String dstPath = this.item.path;
        if (dstPath == null) {
            return;
        }
        // The destination is AnaMenu.dataDirectory directly followed by cuz/, with no separator
        // added between them.
        String localFilePath = StringUtils.concat(new StringBuilder(), AnaMenu.dataDirectory, "cuz/");
        String fileName = this.item.name;

        intent = new Intent(this.activity, DataService.class);
        intent.putExtra("url", dstPath);
        intent.putExtra("destination", localFilePath);
        intent.putExtra("notificationName", fileName);
        intent.putExtra("downloadKey", "TRANSLATION_DOWNLOAD_KEY");
        intent.putExtra("downloadType", 3);
        intent.setAction("com.quran.labs.androidquran.DOWNLOAD_URL");

        String downloadFile = this.item.fileName;
        // Example: a path ending in tr.zip with fileName tr gives an outputFileName of tr.zip. Any
        // other ending keeps fileName unchanged.
        if (dstPath.endsWith("zip")) {
            downloadFile = StringUtils.concat(downloadFile, ".zip");
        }
        intent.putExtra("outputFileName", downloadFile);
        TranslationManagerActivity starter = this.activity;
        starter.startService(intent);
    }
}
