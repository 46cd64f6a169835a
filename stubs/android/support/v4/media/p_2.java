// Stands in for the audio renderer's event dispatcher: a listener and the Handler it is called on.
package android.support.v4.media;

import android.os.Handler;

public final class p_2 {
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    public final Handler j;
    public final Listener k;

    public p_2(Handler handler, Listener listener) {
        j = handler;
        k = listener;
    }
}
