// Stand-in for ExoPlayer's player (a renderer, not rebuilt): decodes nothing; once prepared it goes 1 idle ->
// 2 buffering -> 3 ready, plays for DURATION_MS while asked to, then 4 ended, reporting each state to its listeners.
package player;

import a2.c3_2;
import a2.d2_2;
import a2.e3_2;
import a2.f2_2;
import a2.j2_2;
import a2.n1_2;
import a2.w_2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.concurrent.CopyOnWriteArrayList;

import m3.z_2;

import playback.VideoSize;

/**
 * A main-looper Handler drives the states: prepare posts the ready step, and update starts or
 * stops the end timer whenever isPlaying flips, adding each played stretch to position.
 */
public class VideoPlayer implements w_2 {
    public static final long DURATION_MS = 10000;

    final Handler handler = new Handler(Looper.getMainLooper());
    final CopyOnWriteArrayList<j2_2> listeners = new CopyOnWriteArrayList<>();
    final Runnable end = () -> setState(4);
    int state = 1;
    boolean playWhenReady;
    long position, startedAt = -1;
    float volume = 1f;
    public a3.m0_2 source;

    /** Sets the media source. */
    public void j0(a3.m0_2 mediaSource) {
        source = mediaSource;
    }

    public void prepare() {
        if (state == 1) {
            setState(2);
            handler.post(() -> setState(3));
        }
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        update();
    }

    public void addListener(j2_2 listener) {
        listeners.add(listener);
    }

    /** Stops and forgets the listeners; reports nothing. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = 1;
    }

    public int getPlaybackState() {
        return state;
    }

    /**
     * Stores any value, while ExoPlayer clamps volume to the range 0 to 1.
     */
    public void setVolume(float value) {
        volume = value;
    }

    public float getVolume() {
        return volume;
    }

    void setState(int value) {
        state = value;
        update();
        for (j2_2 listener : listeners) {
            listener.e(value);
        }
    }

    /** Starts or stops the play clock; playing ends DURATION_MS after it began, pauses not counted. */
    void update() {
        if (isPlaying() && startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(end, DURATION_MS - position);
        } else if (!isPlaying() && startedAt >= 0) {
            position += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
            handler.removeCallbacks(end);
        }
    }

    @Override public boolean isPlaying() { return state == 3 && playWhenReady; }
    @Override public long getCurrentPosition() { return startedAt < 0 ? position : position + SystemClock.uptimeMillis() - startedAt; }
    @Override public int K() { return getPlaybackState(); }
    @Override public void b() { prepare(); }
    @Override public boolean j() { return playWhenReady; }
    @Override public void w(boolean play) { setPlayWhenReady(play); }
    @Override public void pause() { setPlayWhenReady(false); }
    @Override public void R(j2_2 listener) { addListener(listener); }
    @Override public void A(j2_2 listener) { listeners.remove(listener); }
    /**
     * Reports every command as available, whereas ExoPlayer answers from its current available
     * commands.
     */
    @Override public boolean Y(int command) { return true; }
    @Override public Looper z() { return Looper.getMainLooper(); }
    /**
     * Fixed duration, not taken from the media.
     */
    @Override public long l() { return DURATION_MS; }
    // The rest has nothing to do without decoding.
    @Override public e3_2 B() { return null; }
    @Override public boolean D() { return false; }
    @Override public z_2 E() { return null; }
    @Override public void F(long timeThresholdMs) {}
    @Override public void I() {}
    @Override public c3.c_2 M() { return null; }
    @Override public void N(TextureView textureView) {}
    @Override public void O(TextureView textureView) {}
    @Override public VideoSize P() { return null; }
    @Override public void T() {}
    @Override public void U() {}
    @Override public void V() {}
    @Override public boolean a0() { return false; }
    @Override public void e(int repeatMode) {}
    @Override public void i(z_2 parameters) {}
    @Override public void m(SurfaceView surfaceView) {}
    @Override public void n(SurfaceView surfaceView) {}
    @Override public long o() { return 0; }
    @Override public void p(int mediaItemIndex, long positionMs) {}
    @Override public boolean r() { return false; }
    @Override public int s() { return 0; }
    @Override public boolean t() { return false; }
    @Override public boolean u() { return false; }
    @Override public int y() { return 0; }
    @Override public long Z() { return 0; }
    @Override public long H() { return 0; }
    @Override public long J() { return 0; }
    @Override public boolean g() { return false; }
    @Override public int v() { return 0; }
    @Override public boolean G() { return false; }
    @Override public int W() { return 0; }
    @Override public int X() { return 0; }
    @Override public n1_2 S() { return null; }
    @Override public c3_2 x() { return null; }
    @Override public d2_2 d() { return null; }
    @Override public f2_2 a() { return new f2_2(); }
    @Override public void L() {}
    @Override public void Q() {}
    @Override public void c(f2_2 commands) {}
    @Override public int k() { return 0; }
    @Override public long h() { return 0; }
}
