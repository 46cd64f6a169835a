package upstream;

// A listener of load events.
public interface LoadListener {
}
