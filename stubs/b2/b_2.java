// Stands in for ExoPlayer's AnalyticsListener.EventTime: when, and for which media period.
package b2;

public final class b_2 {
    public final long realtimeMs;
    public final Object periodId;

    public b_2(long realtimeMs, Object periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
