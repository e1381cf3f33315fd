package unnamed;

/** Stand-in for a Compose UI node interface (a pointer/semantics listener node) under an invented name: a mark, no members called. */
public interface ActionListener {
}
