// Stand-in for ExoPlayer's ExoPlayer interface.
package a2;

public interface w_2 extends l2_2 {
}
