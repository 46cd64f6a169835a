// Stand-in for ExoPlayer's DefaultBandwidthMeter.Builder.
package n3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder defaults, but with a null clock.
 */
public class s_2 {
    public final Context a;
    public final Map<Integer, Long> b = new HashMap<>();
    public final int c = 2000;
    public final Object d = null;
    public final boolean e = true;

    public s_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
