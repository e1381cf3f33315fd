package unnamed;

/** Stand-in for a Compose layout scope interface under an invented name: a mark, no members called. */
public interface ScopeMarker {
}
