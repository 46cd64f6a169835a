// Stand-in for ExoPlayer's MediaItem.Builder.
package a2;

import android.net.Uri;

public class a1_2 {
    public Uri d;

    public l1_2 c() {
        return new l1_2(d);
    }
}
