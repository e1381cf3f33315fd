package unnamed;

/** Stand-in for Compose's State (read side) under an invented name (see MutableContent). */
public interface AnimatedState extends a62 {
}
