package unnamed;

/** Stand-in for the event type that Listener's start and stop callbacks receive. */
public final class Event {
}
