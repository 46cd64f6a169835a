package playback;

// A listener of video renderer events.
public interface VideoRendererEventListener {
}
