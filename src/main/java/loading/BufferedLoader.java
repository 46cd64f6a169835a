package loading;

// A loader that buffers ahead of playback; positions are in microseconds, Long.MIN_VALUE for none.
public interface BufferedLoader {
    boolean isLoading();

    long getBufferedPosition();

    long getNextLoadPosition();

    /**
     * positionUs is in microseconds, like the returned positions.
     */
    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
