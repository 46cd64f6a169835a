// Stand-in for ExoPlayer's MediaItem.
package a2;

import android.net.Uri;

public class l1_2 {
    public final Uri a;

    public l1_2(Uri uri) {
        this.a = uri;
    }
}
