// Stand-in for ExoPlayer's Player.Commands.
package a2;

public class f2_2 {
}
