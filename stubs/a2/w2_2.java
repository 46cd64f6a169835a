// Stand-in for ExoPlayer's SimpleExoPlayer: the stand-in player built from a builder.
package a2;

public class w2_2 extends player.VideoPlayer {
    /**
     * Ignores the builder, unlike SimpleExoPlayer.
     */
    public w2_2(v_2 builder) {
    }
}
