/*
 * Re-runs NetworkLocationStore.renderToggle with the store, flag, callback and changed bits
 * captured at construction, as the restart block for that toggle.
 */
package unnamed;

/** 0: runs renderToggle again. */
public final class ToggleBlock implements BinaryFunction {
    public final NetworkLocationStore store;
    public final boolean on;
    public final Callback exec;
    public final int changed;
    public final byte kind;

    public ToggleBlock(NetworkLocationStore store, boolean on, Callback exec, int changed, byte kind) {
        this.store = store;
        this.on = on;
        this.exec = exec;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 1 is forced into changed on every rerun; the force argument is not read.
        this.store.renderToggle(this.on, this.exec, (ChangedContext) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
