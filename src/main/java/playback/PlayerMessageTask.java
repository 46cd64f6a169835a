/*
 * Runnable that reports one event to the y_2 reached through owner.b, its field i and that
 * object's q. It builds event info from T(l.e) and wraps the time and index in a b2.f_2. It then
 * passes that to W under code 1021 in mode 0 or 1018 in mode 1.
 */
package playback;

import a2.h0_2;
import a2.k0_2;

import androidx.recyclerview.widget.y1_2;

import b2.y_2;


public final class PlayerMessageTask implements Runnable {
    public final int mode;
    public final y1_2 owner;
    public final int index;
    public final long timeUs;

    /**
     * The (owner, long, int) constructor gives mode 0, with a payload of (info, timeUs, index).
     * The (owner, int, long) constructor gives mode 1, with (info, index, timeUs). The argument
     * types alone therefore pick both the event code and the payload order.
     */
    public PlayerMessageTask(y1_2 owner, long timeUs, int index) {
        this.mode = 0;
        this.owner = owner;
        this.timeUs = timeUs;
        this.index = index;
    }

    public PlayerMessageTask(y1_2 owner, int index, long timeUs) {
        this.mode = 1;
        this.owner = owner;
        this.index = index;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        long timeUs = this.timeUs;
        y1_2 owner = this.owner;
        switch (mode) {
            case 0: {
                // owner.b must be an h0_2 or this cast throws ClassCastException.
                VideoRendererEventListener target = owner.b;
                h0_2 player = (h0_2) target;
                k0_2 pipeline = player.i;
                y_2 analyticsCollector = pipeline.q;
                b2.b_2 loadEventInfo = analyticsCollector.T(analyticsCollector.l.e);
                b2.f_2 payload = new b2.f_2(loadEventInfo, timeUs, index);
                analyticsCollector.W(loadEventInfo, 1021, payload);
                return;
            }
            default:
                VideoRendererEventListener target = owner.b;
                h0_2 player = (h0_2) target;
                k0_2 pipeline = player.i;
                y_2 analyticsCollector = pipeline.q;
                b2.b_2 loadEventInfo = analyticsCollector.T(analyticsCollector.l.e);
                b2.f_2 payload = new b2.f_2(loadEventInfo, index, timeUs);
                analyticsCollector.W(loadEventInfo, 1018, payload);
        }
    }
}
