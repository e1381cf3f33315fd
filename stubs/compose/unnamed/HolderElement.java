package unnamed;

/** Stand-in for a Compose UI element type under an invented name: a mark, no members called. */
public interface HolderElement {
}
