// Stand-in for ExoPlayer's ProgressiveMediaSource.Factory.
package a3;

import a2.l1_2;

public class l0_2 {
    public final n3.u_2 a;

    public l0_2(n3.u_2 dataSourceFactory) {
        this.a = dataSourceFactory;
    }

    /**
     * Ignores the data source factory and keeps only the URI.
     */
    public m0_2 a(l1_2 mediaItem) {
        return new m0_2(mediaItem.a);
    }
}
