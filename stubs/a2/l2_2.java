// Stand-in for ExoPlayer's Player interface: the methods ForwardingPlayer forwards.
package a2;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import m3.z_2;

import playback.VideoSize;

public interface l2_2 {
    e3_2 B();
    boolean D();
    z_2 E();
    void F(long timeThresholdMs);
    void I();
    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    int K();
    c3.c_2 M();
    void N(TextureView textureView);
    void O(TextureView textureView);
    VideoSize P();
    void T();
    void U();
    void V();
    /** Whether a command is available. */
    boolean Y(int command);
    boolean a0();
    /** Prepares the player. */
    void b();
    void e(int repeatMode);
    long getCurrentPosition();
    void i(z_2 parameters);
    long l();
    void m(SurfaceView surfaceView);
    void n(SurfaceView surfaceView);
    long o();
    void p(int mediaItemIndex, long positionMs);
    boolean r();
    int s();
    boolean t();
    boolean u();
    int y();
    Looper z();
    long Z();
    long H();
    long J();
    boolean g();
    int v();
    boolean G();
    int W();
    int X();
    n1_2 S();
    /** Whether it plays once ready. */
    boolean j();
    c3_2 x();
    d2_2 d();
    boolean isPlaying();
    f2_2 a();
    /** Removes a listener. */
    void A(j2_2 listener);
    /** Adds a listener. */
    void R(j2_2 listener);
    void L();
    void Q();
    void c(f2_2 commands);
    /** Sets whether it plays once ready. */
    void w(boolean playWhenReady);
    int k();
    void pause();
    long h();
}
