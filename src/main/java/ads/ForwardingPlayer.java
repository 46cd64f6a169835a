/*
 * Wraps a w_2 behind the l2_2 interface and passes nearly every call straight to it, returning the
 * results unchanged. Only two queries differ. Y answers false for command 5 without asking the
 * wrapped player, and a returns a filtered view of the wrapped command set that leaves 5 out, so
 * the two queries agree. Listeners given to A and R are each wrapped in a new v0_2, built with
 * this forwarding object, before they reach the inner player. No state is kept beyond the wrapped
 * reference.
 */
package ads;

import a2.c3_2;
import a2.d2_2;
import a2.e3_2;
import a2.f2_2;
import a2.j2_2;
import a2.l2_2;
import a2.n1_2;
import a2.v0_2;
import a2.w_2;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import m3.z_2;

import playback.VideoSize;

// Delegates every call to the wrapped player, but never reports command 5 as available.
public final class ForwardingPlayer implements l2_2 {
    /**
     * Typed as l2_2 while the constructor accepts only w_2. The assignment compiles because w_2 is
     * assignable to l2_2.
     */
    public final l2_2 player;

    /**
     * A null player is stored as is, so every later forwarded call throws NullPointerException.
     */
    public ForwardingPlayer(w_2 player) {
        this.player = player;
    }

    @Override
    public final e3_2 B() {
        return player.B();
    }

    @Override
    public final boolean D() {
        return player.D();
    }

    @Override
    public final z_2 E() {
        return player.E();
    }

    @Override
    public final void F(long timeThresholdMs) {
        player.F(timeThresholdMs);
    }

    @Override
    public final void I() {
        player.I();
    }

    @Override
    public final int K() {
        return player.K();
    }

    @Override
    public final c3.c_2 M() {
        return player.M();
    }

    @Override
    public final void N(TextureView textureView) {
        player.N(textureView);
    }

    @Override
    public final void O(TextureView textureView) {
        player.O(textureView);
    }

    @Override
    public final VideoSize P() {
        return player.P();
    }

    @Override
    public final void T() {
        player.T();
    }

    @Override
    public final void U() {
        player.U();
    }

    @Override
    public final void V() {
        player.V();
    }

    @Override
    public final boolean Y(int command) {
        // Because of short-circuit order, the wrapped player is never asked about command 5. For
        // any other command, such as 3, the answer is whatever the inner player reports.
        return command != 5 && player.Y(command);
    }

    @Override
    public final boolean a0() {
        return player.a0();
    }

    @Override
    public final void b() {
        player.b();
    }

    @Override
    public final void e(int playbackState) {
        player.e(playbackState);
    }

    @Override
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final void i(z_2 parameters) {
        player.i(parameters);
    }

    @Override
    public final long l() {
        return player.l();
    }

    @Override
    public final void m(SurfaceView surfaceView) {
        player.m(surfaceView);
    }

    @Override
    public final void n(SurfaceView surfaceView) {
        player.n(surfaceView);
    }

    @Override
    public final long o() {
        return player.o();
    }

    /**
     * No bounds are checked here; the index and position reach the wrapped player unchanged.
     */
    @Override
    public final void p(int mediaItemIndex, long positionMs) {
        player.p(mediaItemIndex, positionMs);
    }

    @Override
    public final boolean r() {
        return player.r();
    }

    @Override
    public final int s() {
        return player.s();
    }

    @Override
    public final boolean t() {
        return player.t();
    }

    @Override
    public final boolean u() {
        return player.u();
    }

    @Override
    public final int y() {
        return player.y();
    }

    @Override
    public final Looper z() {
        return player.z();
    }

    @Override
    public final long Z() {
        return player.Z();
    }

    @Override
    public final long H() {
        return player.H();
    }

    @Override
    public final long J() {
        return player.J();
    }

    @Override
    public final boolean g() {
        return player.g();
    }

    @Override
    public final int v() {
        return player.v();
    }

    @Override
    public final boolean G() {
        return player.G();
    }

    @Override
    public final int W() {
        return player.W();
    }

    @Override
    public final int X() {
        return player.X();
    }

    @Override
    public final n1_2 S() {
        return player.S();
    }

    @Override
    public final boolean j() {
        return player.j();
    }

    @Override
    public final c3_2 x() {
        return player.x();
    }

    @Override
    public final d2_2 d() {
        return player.d();
    }

    @Override
    public final boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * The wrapped player's commands without command 5, as Y(5) reports.
     */
    @Override
    public final f2_2 a() {
        // The inner set is fetched once per call to a. The returned object keeps that reference
        // and filters each contains query, so contains(5) is false and contains(1) returns the
        // inner set's answer.
        final f2_2 commands = player.a();
        return new f2_2() {
            @Override
            public boolean contains(int command) {
                return command != 5 && commands.contains(command);
            }
        };
    }

    @Override
    public final void A(j2_2 listener) {
        // Each call creates a fresh v0_2, given this forwarding object rather than the inner
        // player. Registering the same listener twice therefore produces two distinct wrappers.
        v0_2 wrapper = new v0_2(this, listener);
        player.A(wrapper);
    }

    @Override
    public final void R(j2_2 listener) {
        // Wraps the listener the same way as A, again in a new v0_2 on every call.
        v0_2 wrapper = new v0_2(this, listener);
        player.R(wrapper);
    }

    @Override
    public final void L() {
        player.L();
    }

    @Override
    public final void Q() {
        player.Q();
    }

    @Override
    public final void c(f2_2 parameters) {
        player.c(parameters);
    }

    @Override
    public final void w(boolean flag) {
        player.w(flag);
    }

    @Override
    public final int k() {
        return player.k();
    }

    @Override
    public final void pause() {
        player.pause();
    }

    @Override
    public final long h() {
        return player.h();
    }
}
