// Stands in for ExoPlayer's "first frame rendered to output" analytics event (26).
package b2;

import o3.ListenerSet;

public final class n_2 implements ListenerSet.Event {
    public final b_2 eventTime;
    public final Object output;
    public final long renderTimeMs;

    public n_2(b_2 eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void invoke(Object listener) {
        ((c_2) listener).onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
