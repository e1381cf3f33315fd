package unnamed;

/** Stand-in for a Compose text-selection type under an invented name: kept, no members called. */
public interface CursorState {
}
