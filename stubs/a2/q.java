// Stands in for ExoPlayer's player-listener events; kind 3 is "first frame rendered".
package a2;

import o3.ListenerSet;

public final class q implements ListenerSet.Event {
    public final int kind;

    public q(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind calls B() here, whatever kind holds.
     */
    @Override
    public void invoke(Object listener) {
        ((j2_2) listener).B();
    }
}
