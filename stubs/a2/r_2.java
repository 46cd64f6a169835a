// Stand-in for ExoPlayer's DeviceInfo (playback device).
package a2;

public class r_2 {
}
