// Stand-in for ExoPlayer's DefaultTrackSelector.
package m3;

import android.content.Context;

public class q {
    public final Context a;

    public q(Context context) {
        this.a = context;
    }
}
