// Stand-in for ExoPlayer's MediaItem.AdsConfiguration.
package a2;

import android.net.Uri;

public class j1_2 {
    public final Uri a;

    public j1_2(Uri adTagUri) {
        this.a = adTagUri;
    }
}
