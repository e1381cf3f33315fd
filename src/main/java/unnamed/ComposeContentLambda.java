/*
 * Captures four content arguments and a flags byte, and when invoked with a composition context
 * forwards them to ContentComposables.content; the second invoke argument is ignored and Unit is
 * returned.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeContentLambda implements SuspendFunction2 {
    public final ContentState first;
    public final ContentStyle second;
    public final ContentSlot third;
    public final ContentOptions options;
    public final byte flags;

    public ComposeContentLambda(final ContentState x, final ContentStyle y, final ContentSlot z, final ContentOptions options, final int n, final int changed) {
        this.first = x;
        this.second = y;
        this.third = z;
        this.options = options;
        // The cast keeps only the low eight bits, e.g. 0x1FF becomes -1.
        this.flags = (byte)changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ChangedContext changedContext = (ChangedContext)o;
        z02Call(changedContext);
        return Unit.INSTANCE;
    }

    private void z02Call(final ChangedContext changedContext) {
        // The value 3073 goes through updateChangedFlags on every call, and the stored byte is
        // passed last.
        ContentComposables.content(this.first, this.second, this.third, this.options, changedContext, ComposeUtils2.updateChangedFlags(3073), this.flags);
    }
}
