// Stands in for ExoPlayer's ExoPlayerImpl.ComponentListener: renderer events of player i.
package a2;

import playback.w_2;

public final class h0_2 implements w_2 {
    public final k0_2 i;

    public h0_2(k0_2 player) {
        i = player;
    }
}
