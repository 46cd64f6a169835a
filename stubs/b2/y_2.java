// Stands in for ExoPlayer's DefaultAnalyticsCollector.
package b2;

import android.os.SystemClock;

import o3.ListenerSet;

// Stamps events with an EventTime and sends them to its analytics listeners (b2.c_2).
public final class y_2 {
    // Media period queue: e playing, f reading.
    public static final class Queue {
        public Object e;
        public Object f;
    }

    public final Queue l = new Queue();
    public final ListenerSet listeners = new ListenerSet();

    public b_2 T(Object periodId) {
        return new b_2(SystemClock.elapsedRealtime(), periodId);
    }

    public b_2 V() {
        return T(l.f);
    }

    public void W(b_2 eventTime, int eventFlag, ListenerSet.Event event) {
        // Drops eventTime; ExoPlayer records it per flag.
        listeners.l(eventFlag, event);
    }
}
