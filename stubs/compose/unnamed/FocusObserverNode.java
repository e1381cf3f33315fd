package unnamed;

/** Stand-in for Compose's focusable node that pins its pinnable container while it has focus. */
public class FocusObserverNode implements g83, NodeSource {
    public boolean isAttached;
    public PinHandle pinHandle;
    /** The container that observeReads finds for this node. */
    public PinHandle container;

    @Override
    public Object currentValueOf(Object local) {
        return local == DefaultMarker.INSTANCE ? this.container : null;
    }
}
