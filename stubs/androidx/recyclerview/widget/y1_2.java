// Stands in for ExoPlayer's VideoRendererEventListener.EventDispatcher.
package androidx.recyclerview.widget;

import android.os.Handler;

import playback.w_2;

// The listener b and the Handler a it is called on.
public final class y1_2 {
    public final Handler a;
    public final w_2 b;

    public y1_2(Handler a, w_2 b) {
        this.a = a;
        this.b = b;
    }
}
