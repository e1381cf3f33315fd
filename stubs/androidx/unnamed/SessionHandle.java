package unnamed;

/** Stand-in for an open session handle under an invented name (BackgroundJob 4). */
public interface SessionHandle {
}
