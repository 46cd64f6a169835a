package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts. Callers register and unregister by editing both maps under the lock of
 * receivers; sendBroadcast delivers on the main thread to the records of the intent's action
 * that are still live then.
 */
public final class LocalBroadcastRegistry {
    private static LocalBroadcastRegistry instance;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcastRegistry(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, so the singleton does not hold an activity. Calls after the
     * first ignore their context.
     */
    public static synchronized LocalBroadcastRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastRegistry(context.getApplicationContext());
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> records;
        synchronized (receivers) {
            records = actions.get(intent.getAction());
            if (records == null) {
                return false;
            }
            // Copied under the lock so posting runs outside it, and later registrations do not
            // affect this send.
            records = new ArrayList<>(records);
        }
        // Only the action is matched. The rest of each record's filter is not checked here.
        for (ReceiverRecord record : records) {
            // Posted even when called on the main thread, so delivery always happens after
            // sendBroadcast returns.
            handler.post(() -> {
                // Checked at delivery time, so a receiver unregistered after the send gets
                // nothing.
                if (!record.dead) {
                    record.receiver.onReceive(context, intent);
                }
            });
        }
        // True means some record matched the action, even if none ends up delivered.
        return true;
    }
}
