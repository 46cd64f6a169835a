// Stands in for ExoPlayer's AnalyticsListener (the video events used here).
package b2;

public interface c_2 {
    default void onVideoFrameProcessingOffset(b_2 eventTime, long totalProcessingOffsetUs, int frameCount) {
    }

    default void onDroppedVideoFrames(b_2 eventTime, int droppedFrames, long elapsedMs) {
    }

    default void onRenderedFirstFrame(b_2 eventTime, Object output, long renderTimeMs) {
    }
}
