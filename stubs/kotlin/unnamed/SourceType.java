package unnamed;

/** Stand-in for a library type under an invented name; SourceHolder2 carries one. */
public class SourceType {
}
