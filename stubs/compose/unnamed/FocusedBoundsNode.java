package unnamed;

/** Stand-in for Compose's FocusedBoundsNode: reports focused bounds to observers while attached. */
public final class FocusedBoundsNode extends FocusObserverNode {
    public int invalidations;

    public final FocusedBoundsNode node() {
        return this;
    }
}
