package unnamed;

/** Stand-in for a Compose idle-callback source under an invented name (TaggedRunnable tag 17). */
public final class IdleSource {
}
