// Stands in for ExoPlayer's ExoPlayerImpl.ComponentListener: renderer events of player i.
package a2;

import playback.VideoRendererEventListener;

public final class h0_2 implements VideoRendererEventListener {
    public final k0_2 i;

    public h0_2(k0_2 player) {
        i = player;
    }
}
