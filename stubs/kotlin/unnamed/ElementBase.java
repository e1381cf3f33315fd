package unnamed;

/** Stand-in for a library element interface under an invented name; TypedSource extends it. */
public interface ElementBase {
}
