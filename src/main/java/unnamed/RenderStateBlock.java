/*
 * Re-invokes one part of the network screen with the saved changed flags and the given composer.
 */
package unnamed;

/** Runs a network screen part again: 0 renderEmptyState, 1 renderState. */
public final class RenderStateBlock implements BinaryFunction {
    public final NetworkLocationStore store;
    public final int changed;
    public final byte kind;

    public RenderStateBlock(NetworkLocationStore store, int changed, byte kind) {
        this.store = store;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Kind 0 renders the empty state; any other kind renders the full state, each with the
        // lowest changed bit set.
        if (this.kind == 0) {
            this.store.renderEmptyState(this.changed | 1, (ChangedContext) composer);
        } else {
            this.store.renderState(this.changed | 1, (ChangedContext) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
