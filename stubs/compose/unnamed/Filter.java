package unnamed;

/** Stands in for a Kotlin predicate over semantics nodes: test answers a Boolean. */
public interface Filter {
    Object test(Object node);
}
