// Stand-in for ExoPlayer's Timeline.
package a2;

public class c3_2 {
}
