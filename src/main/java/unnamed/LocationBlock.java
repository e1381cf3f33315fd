/*
 * Calls the store's renderLocationCard again with the captured location and composer; the force
 * argument is ignored.
 */
package unnamed;

/** 3: runs renderLocationCard again. */
public final class LocationBlock implements BinaryFunction {
    public final byte kind;
    public final int changed;
    public final NetworkLocationStore store;
    public final NetworkState location;

    public LocationBlock(byte kind, int changed, NetworkLocationStore store, NetworkState location) {
        this.kind = kind;
        this.changed = changed;
        this.store = store;
        this.location = location;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // ORing 1 into changed sets its lowest bit before it is passed on.
        this.store.renderLocationCard(this.location, (ChangedContext) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
