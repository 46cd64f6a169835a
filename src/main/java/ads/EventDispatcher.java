package ads;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event dispatcher of a bandwidth meter: entries in listeners (n3.d_2) pair a handler with a
 * listener.
 */
public final class EventDispatcher {
    public final CopyOnWriteArrayList<n3.d_2> listeners = new CopyOnWriteArrayList<>();

    /** Removes the entries of a listener. */
    public final void removeListener(Object listener) {
        // Iterating a CopyOnWriteArrayList walks a snapshot. Removing inside the loop does not
        // throw, and every entry of the listener is removed.
        for (n3.d_2 entry : listeners) {
            // Entries are matched by identity, not by equals.
            if (entry.b == listener) {
                listeners.remove(entry);
            }
        }
    }
}
