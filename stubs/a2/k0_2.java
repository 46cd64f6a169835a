// Stands in for ExoPlayer's ExoPlayerImpl.
package a2;

import b2.y_2;

import o3.ListenerSet;

// Analytics collector q, current video output O and player listeners l.
public final class k0_2 {
    public final y_2 q = new y_2();
    public Object O;
    public final ListenerSet l = new ListenerSet();
}
