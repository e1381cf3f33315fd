package unnamed;

/** Stands in for a node search predicate that a NodeMatcher tests. */
public interface NodePredicate {
}
