// Stand-in for ExoPlayer's MediaSource: the media it plays.
package a3;

import android.net.Uri;

public class m0_2 {
    public final Uri a;

    public m0_2(Uri uri) {
        this.a = uri;
    }
}
