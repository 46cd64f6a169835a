package upstream;

// A listener in a listener list; released once it is detached.
public final class ListenerEntry {
    public final LoadListener listener;
    /**
     * Starts false, because the constructor never sets it. Only the listener reference is final.
     */
    public boolean released;

    public ListenerEntry(LoadListener listener) {
        this.listener = listener;
    }
}
