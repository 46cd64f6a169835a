// Stands in for ExoPlayer's ListenerSet: sends each event to every listener added.
package o3;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void l(int eventFlag, Event event) {
        // eventFlag is ignored here.
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
