package unnamed;

/** Stand-in for Compose foundation's MutatorMutex: the priority of the scroll holding it, null when free. */
public final class ScrollMutex {
    public ScrollPriority holder;
}
