// Stand-in for ExoPlayer's MediaMetadata.
package a2;

public class n1_2 {
}
