package events;

// Marks an object that receives forwarded events.
public interface EventSink {
}
