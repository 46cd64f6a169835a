// Stand-in for ExoPlayer's Player.PositionInfo.
package a2;

public class k2_2 {
}
