package unnamed;

/** Stand-in for a library value type under an invented name; SourceRef holds one. */
public class SourceValue {
}
