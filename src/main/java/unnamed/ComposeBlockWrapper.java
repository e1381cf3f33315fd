/*
 * Captures every argument of one ComposeBlockRenderer.render call, together with its changed and
 * default flags, so the call can be replayed later as a two-argument function. invoke takes a
 * ChangedContext and an Integer. It only null-checks the Integer, derives fresh flags from the
 * stored ones, and calls render again with the stored fields and the given composer.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeBlockWrapper implements SuspendFunction2 {

    public final SuspendFunction2 startBlock;

    public final ComposableContent layoutType;

    public final SuspendFunction2 centerBlock;

    public final SuspendFunction2 endBlock;

    public final SuspendFunction2 topBlock;

    public final SuspendFunction2 bottomBlock;

    public final SuspendFunction2 trailingBlock;

    public final boolean enabled;

    public final ShapeHolder shape;

    public final BorderHolder border;

    public final EntryTransform onChange;

    public final ElevationStyle elevation;

    public final SuspendFunction2 label;

    public final TextStyleHolder textStyle;

    /**
     * Has bit 0 forced on before updateChangedFlags on each replay. The stored value itself never
     * changes.
     */
    public final int flags;

    /**
     * Passed through updateChangedFlags on each replay without any bits added.
     */
    public final int mask;

    public ComposeBlockWrapper(SuspendFunction2 startBlock, ComposableContent layoutType, SuspendFunction2 centerBlock, SuspendFunction2 endBlock, SuspendFunction2 topBlock, SuspendFunction2 bottomBlock, SuspendFunction2 trailingBlock, boolean enabled, ShapeHolder shape, BorderHolder border, EntryTransform onChange, ElevationStyle elevation, SuspendFunction2 label, TextStyleHolder textStyle, int flags, int mask) {
        this.startBlock = startBlock;
        this.layoutType = layoutType;
        this.centerBlock = centerBlock;
        this.endBlock = endBlock;
        this.topBlock = topBlock;
        this.bottomBlock = bottomBlock;
        this.trailingBlock = trailingBlock;
        this.enabled = enabled;
        this.shape = shape;
        this.border = border;
        this.onChange = onChange;
        this.elevation = elevation;
        this.label = label;
        this.textStyle = textStyle;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A composer of any other type fails here with ClassCastException.
        ChangedContext composer = (ChangedContext) obj;
        ((Integer) obj2).getClass();
        // Example: with flags 4, updateChangedFlags receives 5 on every replay.
        int changed = ComposeUtils2.updateChangedFlags(this.flags | 1);
        int changedMask = ComposeUtils2.updateChangedFlags(this.mask);
        ComposeBlockRenderer.render(this.startBlock, this.layoutType, this.centerBlock, this.endBlock, this.topBlock, this.bottomBlock, this.trailingBlock, this.enabled, this.shape, this.border, this.onChange, this.elevation, this.label, this.textStyle, composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
