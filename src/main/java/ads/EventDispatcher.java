package ads;

import app.ads.AdServiceListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 29: the listener of a banner click report, which ignores the answer. Also the event
 * dispatcher of a bandwidth meter: entries in listeners (n3.d_2) pair a handler with a listener.
 */
public final class EventDispatcher implements AdServiceListener {
    public final int kind;
    public final Object target;
    public final CopyOnWriteArrayList<n3.d_2> listeners = new CopyOnWriteArrayList<>();

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Removes the entries of a listener. */
    public final void removeListener(Object listener) {
        for (n3.d_2 entry : listeners) {
            if (entry.b == listener) {
                listeners.remove(entry);
            }
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
