package unnamed;

/** Stand-in for a source of input events under an invented name (DispatchRunnable 6, 7). */
public class EventSource {
}
