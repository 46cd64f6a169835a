/*
 * Each start command runs one download on its own thread and stops only its own startId, so a
 * finished download does not end the service while later commands are still running. Receivers
 * tell the phases apart by STATE: STATE_DOWNLOADING carries a percent in PROGRESS, STATE_SUCCESS
 * sends 100 and STATE_ERROR sends 0.
 */
package uyg.kuranhatmiseriffree.com.srv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import broadcast.LocalBroadcastRegistry;

/**
 * Downloads the intent's "url" into "destination" + "outputFileName" on a worker thread, writing a
 * ".part" file that is renamed only when complete, and reports progress, success or error as local
 * broadcasts of ACTION_PROGRESS.
 */
public class DataService extends Service {
    public static final String ACTION_PROGRESS = "com.quran.labs.androidquran.download.ProgressUpdate";
    public static final String STATE = "state";
    public static final String PROGRESS = "progress";
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            download(intent.getStringExtra("url"), new File(intent.getStringExtra("destination"),
                    intent.getStringExtra("outputFileName")));
            stopSelf(startId);
        }).start();
        // With START_NOT_STICKY, the system does not restart the service to redo a download that
        // was cut off when the process was killed.
        return START_NOT_STICKY;
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 goes to the catch, which deletes the part file and
                // broadcasts STATE_ERROR.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // A length of -1 means the size is unknown. That turns off both the progress
                // broadcasts and the completeness check, so the download then succeeds whenever
                // the stream ends.
                long length = connection.getContentLengthLong();
                long done = 0;
                int percent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The assignment inside the comparison updates percent and broadcasts only
                        // when the whole-number percent changes. For example, 8192 of 100000 bytes
                        // gives 8, so there are at most 101 progress broadcasts.
                        if (length > 0 && percent != (percent = (int) (done * 100 / length))) {
                            send(STATE_DOWNLOADING, percent);
                        }
                    }
                }
                // && binds tighter than ||, so the download fails when a known length differs from
                // the bytes read or when the rename fails. The target name appears only after a
                // complete write.
                if (length > 0 && done != length || !part.renameTo(target)) {
                    throw new IOException("incomplete download");
                }
            } finally {
                connection.disconnect();
            }
            send(STATE_SUCCESS, 100);
        } catch (Exception e) {
            part.delete();
            send(STATE_ERROR, 0);
        }
    }

    private void send(int state, int progress) {
        LocalBroadcastRegistry.getInstance(this).sendBroadcast(
                new Intent(ACTION_PROGRESS).putExtra(STATE, state).putExtra(PROGRESS, progress));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
