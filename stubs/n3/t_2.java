// Stand-in for ExoPlayer's DefaultBandwidthMeter: holds its settings and its event dispatcher b.
package n3;

import android.content.Context;

import java.util.Map;

/**
 * Keeps settings only; ignores the clock and measures no bandwidth.
 */
public class t_2 {
    public final Context a;
    public final ads.EventDispatcher b = new ads.EventDispatcher();
    public final Map<Integer, Long> c;
    public final int d;
    public final boolean e;

    public t_2(Context context, Map<Integer, Long> initialBitrates, int slidingWindowMaxWeight, Object clock, boolean resetOnNetworkTypeChange) {
        this.a = context;
        this.c = initialBitrates;
        this.d = slidingWindowMaxWeight;
        this.e = resetOnNetworkTypeChange;
    }
}
