package unnamed;

import kotlin.Unit;

/**
 * Composable content callback that picks container, content and icon colors from a ColorSet by two
 * enabled flags and renders ContainerContent with them. When the composer reports no work, it
 * skips its group instead.
 */
public final class ContentLambda implements SuspendFunction2 {
    public final ColorSet $containerState;
    public final boolean $containerEnabled;
    public final boolean $enabled;
    public final Composer $container;
    public final StateList $shape;
    public final float $elevation;
    public final InteractionSource $interactionSource;

    public ContentLambda(ColorSet colorSet, boolean z, boolean z2, Composer composer, StateList stateList, float f, InteractionSource interactionSource) {
        this.$containerState = colorSet;
        this.$containerEnabled = z;
        this.$enabled = z2;
        this.$container = composer;
        this.$shape = stateList;
        this.$elevation = f;
        this.$interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangedContext changedContextO = (ChangedContext) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Bit 0 of the changed flags, and whether the low two bits differ from 2, are passed to
        // shouldExecute. When it declines, the whole group is skipped.
        if (changedContextO.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            ColorSet colorSet = this.$containerState;
            boolean z = this.$containerEnabled;
            boolean z2 = this.$enabled;
            // All three colors follow one rule: containerEnabled false gives the disabled set,
            // containerEnabled true with enabled false gives the plain set, and both true give the
            // active set.
            long j = !z ? colorSet.disabledContainerColor : !z2 ? colorSet.containerColor : colorSet.activeContainerColor;
            long j2 = !z ? colorSet.disabledContentColor : !z2 ? colorSet.contentColor : colorSet.activeContentColor;
            long j3 = !z ? colorSet.disabledIconColor : !z2 ? colorSet.iconColor : colorSet.activeIconColor;
            InteractionSource interactionSource = this.$interactionSource;
            ContainerContent.render(this.$container, this.$shape, j, j2, j3, this.$elevation, interactionSource, changedContextO, 0);
        } else {
            changedContextO.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
