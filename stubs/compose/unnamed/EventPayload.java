package unnamed;

/** Stand-in for an input event's payload under an invented name (DispatchRunnable 6). */
public class EventPayload {
}
