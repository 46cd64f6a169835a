// Stand-in for ExoPlayer's TrackSelectionParameters.
package m3;

public class z_2 {
}
