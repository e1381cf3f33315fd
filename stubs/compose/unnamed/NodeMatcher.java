package unnamed;

/** Stands in for a node visited by a search: tells whether it matches a filter or a predicate. */
public interface NodeMatcher {
    boolean matchesFilter(NodeFilter filter);

    boolean matchesPredicate(NodePredicate predicate);
}
