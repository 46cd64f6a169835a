package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** One registration of a receiver for the actions of a filter; dead once unregistered. */
public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    /**
     * The pending main-thread deliveries read this before calling the receiver.
     */
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
