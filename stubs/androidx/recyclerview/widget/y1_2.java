// Stands in for ExoPlayer's VideoRendererEventListener.EventDispatcher.
package androidx.recyclerview.widget;

import android.os.Handler;

import playback.VideoRendererEventListener;

// The listener b and the Handler a it is called on.
public final class y1_2 {
    public final Handler a;
    public final VideoRendererEventListener b;

    public y1_2(Handler a, VideoRendererEventListener b) {
        this.a = a;
        this.b = b;
    }
}
