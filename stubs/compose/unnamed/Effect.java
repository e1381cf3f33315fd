package unnamed;

/** Stand-in for a Compose runtime effect type under an invented name: a mark, no members called. */
public interface Effect {
}
