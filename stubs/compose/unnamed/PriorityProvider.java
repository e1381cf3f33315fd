package unnamed;

/** Stand-in for a Compose UI handler with a priority (back / key handlers), which may be disabled. */
public interface PriorityProvider {
    int getPriority();

    boolean isDisabled();
}
