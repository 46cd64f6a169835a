// Stand-in for ExoPlayer's Tracks.
package a2;

public class e3_2 {
}
