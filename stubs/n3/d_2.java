// Stand-in for ExoPlayer's event-dispatcher entry: a listener with the handler it is called on.
package n3;

import android.os.Handler;

public class d_2 {
    public final Handler a;
    public final Object b;

    public d_2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
