/*
 * Runnable that records a surface change. It builds event info from the collector's V and sends a
 * b2.n_2 holding the surface and time to W under code 26. Only when pipeline.O is this same
 * surface does it also send an a2.q(3) under code 26 through pipeline.l.
 */
package playback;

import a2.h0_2;
import a2.k0_2;

import android.view.Surface;

import androidx.recyclerview.widget.y1_2;

import b2.y_2;


public final class SurfaceUpdateTask implements Runnable {
    public final y1_2 owner;
    public final Object surface;
    public final long timeUs;

    public SurfaceUpdateTask(y1_2 owner, Surface surface, long timeUs) {
        this.owner = owner;
        this.surface = surface;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        y1_2 owner = this.owner;
        VideoRendererEventListener target = owner.b;
        h0_2 player = (h0_2) target;
        k0_2 pipeline = player.i;
        y_2 analyticsCollector = pipeline.q;
        b2.b_2 loadEventInfo = analyticsCollector.V();
        Object surface = this.surface;
        long timeUs = this.timeUs;
        b2.n_2 payload = new b2.n_2(loadEventInfo, surface, timeUs);
        analyticsCollector.W(loadEventInfo, 26, payload);
        // This is a reference comparison, so an equal but distinct surface object does not trigger
        // the second send.
        if (pipeline.O == surface) {
            a2.q event = new a2.q(3);
            pipeline.l.l(26, event);
        }
    }
}
