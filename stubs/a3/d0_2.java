// Stand-in for ExoPlayer's MergingMediaSource: plays its sources together.
package a3;

public class d0_2 extends m0_2 {
    public final m0_2[] b;

    public d0_2(m0_2... sources) {
        super(sources[0].a);
        this.b = sources;
    }
}
