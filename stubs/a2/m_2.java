// Stand-in for ExoPlayer's DefaultLoadControl.
package a2;

public class m_2 {
    public final n3.q a;
    public final int b, c, d, e, f;
    public final boolean g;

    /**
     * Unlike ExoPlayer's DefaultLoadControl, this constructor only stores its arguments and checks
     * none of them.
     */
    public m_2(n3.q allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs,
            int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        this.a = allocator;
        this.b = minBufferMs;
        this.c = maxBufferMs;
        this.d = bufferForPlaybackMs;
        this.e = bufferForPlaybackAfterRebufferMs;
        this.f = targetBufferBytes;
        this.g = prioritizeTimeOverSizeThresholds;
    }

    /** Checks that value is at least the other value. */
    public static void a(String name, int value, String otherName, int other) {
        if (value < other) {
            throw new IllegalArgumentException(name + " cannot be less than " + otherName);
        }
    }
}
