package unnamed;

/** Stand-in for a Compose state holder interface under an invented name: a mark, no members called. */
public interface FlagSource {
}
