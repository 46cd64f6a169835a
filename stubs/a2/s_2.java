// Stand-in for ExoPlayer's PlaybackException.
package a2;

public class s_2 extends Exception {
}
