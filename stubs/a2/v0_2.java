// Stand-in for ExoPlayer's ForwardingPlayer's listener wrapper: hands the player's events to the wrapped listener.
package a2;

public class v0_2 implements j2_2 {
    public final l2_2 a;
    public final j2_2 b;

    public v0_2(l2_2 player, j2_2 listener) {
        this.a = player;
        this.b = listener;
    }

    /**
     * Only e is forwarded; ExoPlayer's wrapper forwards every event.
     */
    @Override
    public void e(int playbackState) {
        b.e(playbackState);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v0_2 && a.equals(((v0_2) o).a) && b.equals(((v0_2) o).b);
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b.hashCode();
    }
}
