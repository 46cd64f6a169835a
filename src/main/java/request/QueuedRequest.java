/*
 * Records marker tags for a request URL in a synchronized EventLog. finish wraps the request, the
 * tag and the current thread id in a DeliveryTask and runs it on the main thread: directly when
 * the caller is already there, and by posting to the main looper otherwise.
 */
package request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import network.DeliveryTask;

// A request with the log of what happened to it.
public class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final EventLog eventLog = new EventLog();
    public final String url;

    public QueuedRequest(String url) {
        this.url = url;
    }

    public void addMarker(String tag) {
        eventLog.add(tag, Thread.currentThread().getId());
    }

    // Ends the log with tag, on the main thread.
    public void finish(String tag) {
        DeliveryTask task = new DeliveryTask(this, tag, Thread.currentThread().getId());
        // Running inline on the main thread avoids a post that would delay the task to a later
        // loop turn.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public String describe() {
        return "[ ] " + url;
    }

    public static final class EventLog {
        public final List<String> markers = new ArrayList<>();
        public boolean finished;
        private final long start = SystemClock.elapsedRealtime();

        public synchronized void add(String name, long threadId) {
            markers.add(name);
        }

        public synchronized void finish(String header) {
            finished = true;
            // Elapsed time counts from the EventLog's creation, e.g. "(12 ms) header [a, b]".
            Log.d("QueuedRequest", "(" + (SystemClock.elapsedRealtime() - start) + " ms) " + header + " " + markers);
        }
    }
}
