// Stand-in for ExoPlayer's Player.Events.
package a2;

public class i2_2 {
}
