/*
 * Composable body that, when the context says to execute, shows an indicator backed by a
 * remembered callback only while enabled is true and count is positive, and otherwise opens and
 * closes an empty group. When execution is skipped it jumps to the group end; the changed flags
 * come from the second argument and Unit is returned.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalComposable implements SuspendFunction2 {
    public final boolean enabled;
    public final int count;

    public ConditionalComposable(final int count, final boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ChangedContext changedContext = (ChangedContext)o;
        final int changed = (Integer)o2;
        // Bit 0 of changed and whether its low two bits differ from 2 decide execution, e.g.
        // changed 2 passes 0 and false.
        if (changedContext.shouldExecute(changed & 1, (changed & 0x3) != 0x2)) {
            if (this.enabled && this.count > 0) {
                changedContext.startGroup(-911696372);
                // The callback is created once and stored in the slot, and later passes reuse it
                // in place of the empty marker.
                Object remembered = changedContext.rememberedValue();
                if (remembered == EmptyHolder.EMPTY) {
                    remembered = new ByteCallback((byte)8);
                    changedContext.updateRememberedValue(remembered);
                }
                IndicatorComposables.indicator((Task)remembered, null, false, null, 0L, 0L, null, changedContext, 438);
                changedContext.endGroup(false);
            }
            else {
                changedContext.startGroup(-911415760);
                changedContext.endGroup(false);
            }
        }
        else {
            changedContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
