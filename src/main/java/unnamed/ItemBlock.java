/*
 * A deferred re-render step: each call of invoke runs the store's renderLocationItem again with
 * the activity, location and status captured at construction.
 */
package unnamed;

import com.valsara.android.MainActivity;

/** 4: runs renderLocationItem again. */
public final class ItemBlock implements BinaryFunction {
    public final NetworkLocationStore store;
    public final MainActivity activity;
    public final NetworkState location;
    public final LockStatus status;
    public final int changed;
    public final byte kind;

    public ItemBlock(NetworkLocationStore store, MainActivity activity, NetworkState location, LockStatus status, int changed, byte kind) {
        this.store = store;
        this.activity = activity;
        this.location = location;
        this.status = status;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit is set on the saved changed flags before they are passed on, and the force
        // argument is ignored.
        this.store.renderLocationItem(this.activity, this.location, this.status, (ChangedContext) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
