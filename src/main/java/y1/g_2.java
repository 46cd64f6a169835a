package y1;

import app.ads.AdServiceListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 29: the listener of a banner click report, which ignores the answer. Also the event
 * dispatcher of a bandwidth meter: entries in j (n3.d_2) pair a handler with a listener.
 */
public final class g_2 implements AdServiceListener {
    public final int a;
    public final Object b;
    public final CopyOnWriteArrayList<n3.d_2> j = new CopyOnWriteArrayList<>();

    public g_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /** Removes the entries of a listener. */
    public final void A(Object listener) {
        for (n3.d_2 entry : j) {
            if (entry.b == listener) {
                j.remove(entry);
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
