package unnamed;

/** Stands in for something that tells whether it is still active. */
public interface ActiveAware {
    boolean isActive();
}
