// Stand-in for ExoPlayer's PlaybackParameters (as listeners receive it).
package a2;

public class h2_2 {
}
