package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task in the AsyncTask shape: onPreExecute on the caller's thread, doInBackground on one serial
 * worker thread, then onPostExecute on the main looper, or onCancelled there when the work threw.
 */
public abstract class BackgroundTask {
    /**
     * One shared thread for every task: tasks run one at a time in the order they were submitted,
     * so a slow doInBackground holds up all later ones.
     */
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public void onPreExecute() {
    }

    public abstract void doInBackground(Object param);

    public void onPostExecute(Object result) {
    }

    public void onCancelled() {
    }

    public final void execute() {
        onPreExecute();
        // Bound to the main looper, so onPostExecute and onCancelled run on the main thread
        // whatever thread called execute.
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                // doInBackground always gets null. If it throws a RuntimeException, onPostExecute
                // is skipped and onCancelled is posted instead.
                doInBackground(null);
                main.post(() -> onPostExecute(null));
            } catch (RuntimeException e) {
                main.post(this::onCancelled);
            }
        });
    }
}
