package playback;

// A playback session.
public class Session {
}
