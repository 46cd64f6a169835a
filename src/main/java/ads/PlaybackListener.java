/*
 * Playback events a video ad view reports: skipped, or detail requested.
 */
package ads;

public interface PlaybackListener {
    void onSkip();
    void openDetail();
}
