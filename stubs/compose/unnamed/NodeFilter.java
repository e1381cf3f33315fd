package unnamed;

/** Stands in for a node search filter that a NodeMatcher tests. */
public interface NodeFilter {
}
