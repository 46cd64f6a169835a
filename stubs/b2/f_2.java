// Stands in for ExoPlayer's analytics events that carry a count and a time.
package b2;

import o3.ListenerSet;

// (time, count) is the frame processing offset (1021), (count, time) the dropped frames (1018).
public final class f_2 implements ListenerSet.Event {
    public final b_2 eventTime;
    public final boolean dropped;
    public final int count;
    public final long time;

    public f_2(b_2 eventTime, long time, int count) {
        this(eventTime, false, count, time);
    }

    public f_2(b_2 eventTime, int count, long time) {
        this(eventTime, true, count, time);
    }

    private f_2(b_2 eventTime, boolean dropped, int count, long time) {
        this.eventTime = eventTime;
        this.dropped = dropped;
        this.count = count;
        this.time = time;
    }

    @Override
    public void invoke(Object listener) {
        if (dropped) {
            ((c_2) listener).onDroppedVideoFrames(eventTime, count, time);
        } else {
            ((c_2) listener).onVideoFrameProcessingOffset(eventTime, time, count);
        }
    }
}
