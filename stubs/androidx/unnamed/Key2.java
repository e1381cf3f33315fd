package unnamed;

/** Stand-in for a session key under an invented name (BackgroundJob 4, DispatchingTask 23). */
public final class Key2 {
}
