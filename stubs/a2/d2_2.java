// Stand-in for ExoPlayer's PlaybackParameters (as ForwardingPlayer's d() returns it).
package a2;

public class d2_2 {
}
