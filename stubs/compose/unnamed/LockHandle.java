package unnamed;

/** Stand-in for a plain lock object (synchronized on by its holder). */
public final class LockHandle {
}
