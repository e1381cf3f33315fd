/*
 * Holds the arguments of one renderLocationDialog call so the composition can run it again with
 * the same store, dialog state, runner, location and mode.
 */
package unnamed;

/** Runs renderLocationDialog again. */
public final class DialogBlock implements BinaryFunction {
    public final NetworkLocationStore store;
    public final NetworkJob dialogState;
    public final ExclusiveRunner runner;
    public final NetworkState location;
    public final NetworkMode mode;
    public final int changed;
    public final int defaults;

    public DialogBlock(NetworkLocationStore store, NetworkJob dialogState, ExclusiveRunner runner, NetworkState location, NetworkMode mode, int changed, int defaults) {
        this.store = store;
        this.dialogState = dialogState;
        this.runner = runner;
        this.location = location;
        this.mode = mode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The saved changed flags are passed with their lowest bit set and defaults unchanged; the
        // force argument is not read.
        this.store.renderLocationDialog(this.dialogState, this.runner, this.location, this.mode, (ChangedContext) composer, this.changed | 1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
