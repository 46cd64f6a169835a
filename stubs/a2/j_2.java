// Stands in for ExoPlayer's Bundleable marker interface.
package a2;

public interface j_2 {
}
