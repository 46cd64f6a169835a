// Stand-in for ExoPlayer's ExoPlayer.Builder.
package a2;

import android.content.Context;

public class v_2 {
    public final Context a;
    public t_2 e, f, g;
    public boolean t;

    /**
     * Unlike ExoPlayer's Builder, no suppliers are set.
     */
    public v_2(Context context) {
        this.a = context;
    }
}
