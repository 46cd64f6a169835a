// Stand-in for ExoPlayer's Player.Listener: every event a no-op by default.
package a2;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import playback.VideoSize;

public interface j2_2 {
    default void A(boolean isLoading) {}
    default void B() {}
    default void C(boolean enabled) {}
    default void E(List cues) {}
    default void G(int reason, k2_2 oldPosition, k2_2 newPosition) {}
    default void I(int reason, boolean playWhenReady) {}
    default void J(e3_2 tracks) {}
    default void K(int reason, boolean flag) {}
    default void L(l1_2 mediaItem, int reason) {}
    default void N(float audioVolume) {}
    default void O(s_2 error) {}
    default void Q(boolean shuffleModeEnabled) {}
    default void a(int value) {}
    default void b(s_2 error) {}
    default void c(h2_2 playbackParameters) {}
    default void d(n1_2 mediaMetadata) {}
    /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void e(int playbackState) {}
    default void f(c3.c_2 cueGroup) {}
    default void h(m3.z_2 parameters) {}
    default void j(boolean isLoading) {}
    default void k(int repeatMode) {}
    default void m(i2_2 events) {}
    default void n(VideoSize videoSize) {}
    default void q(f2_2 availableCommands) {}
    default void s(r_2 deviceInfo) {}
    default void t(c3_2 timeline, int reason) {}
    default void u(boolean playing) {}
    default void w(int width, int height) {}
    default void x(int value) {}
    default void y(Metadata metadata) {}
}
