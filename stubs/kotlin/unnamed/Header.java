package unnamed;

/** Stand-in for a library header type under an invented name; SourcePair holds one. */
public class Header {
}
