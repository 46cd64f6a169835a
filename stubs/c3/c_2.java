// Stand-in for ExoPlayer's CueGroup.
package c3;

public class c_2 {
}
