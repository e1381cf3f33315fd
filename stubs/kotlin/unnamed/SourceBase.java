package unnamed;

/** Stand-in for a library interface under an invented name; HasSource extends it. */
public interface SourceBase {
}
