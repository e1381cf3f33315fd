/*
 * One callback class with two behaviours, chosen by the kind byte that each constructor sets. Kind
 * 0 renders a menu of items for an activity and returns Unit. Kind 1 builds and returns a
 * scrollable modifier for a swipe state. In both, invoke takes a composer as its second argument
 * and caches the objects it creates through rememberedValue and updateRememberedValue. An object
 * is rebuilt only when a change check reports a new input or the slot still holds the empty
 * marker.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.valsara.android.MainActivity;

public final class LauncherContentLambda implements ProgressListener {
    /**
     * 0 selects the menu branch and 1 selects the scrollable branch; invoke treats every value
     * other than 0 as the scrollable branch.
     */
    public final byte kind;
    /**
     * Holds the activity for kind 0 or the swipe state for kind 1; invoke casts it to match the
     * kind.
     */
    public final Object first;
    /**
     * For kind 0 this sets whether the menu items are enabled; for kind 1 it is a precondition for
     * scrolling being enabled.
     */
    public final boolean flag;
    /**
     * Holds the shared state value for kind 0 or the fling decay for kind 1.
     */
    public final Object second;

    public LauncherContentLambda(boolean enabled, MainActivity mainActivity, StateValue stateValue) {
        this.kind = (byte) 0;
        this.flag = enabled;
        this.first = mainActivity;
        this.second = stateValue;
    }

    public LauncherContentLambda(SwipeState swipeState, boolean enabled, FlingDecay flingDecay) {
        this.kind = (byte) 1;
        this.first = swipeState;
        this.flag = enabled;
        this.second = flingDecay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        boolean z = true;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (b) {
            case 0: {
                Context context = (MainActivity) obj5;
                StateValue stateValue = (StateValue) obj4;
                ChangedContext composer = (ChangedContext) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The composer decides from bit 0 of the flags, and from whether flags & 17
                // differs from 16, if the body must run. For example, flags 16 give 0 and false.
                // If it declines, skipToGroupEnd leaves the earlier output in place.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    MenuLabel primaryLabel = MenuEntries.primaryEntry;
                    Object primaryAction = composer.rememberedValue();
                    // The action is built only on the first pass and reused later, because it
                    // depends on nothing that can change.
                    if (primaryAction == emptyMarker) {
                        primaryAction = new StateAction(stateValue, (byte) 20);
                        composer.updateRememberedValue(primaryAction);
                    }
                    boolean enabled = this.flag;
                    MenuItems.item(primaryLabel, (Producer) primaryAction, null, null, enabled, null, null, composer, 54, 476);
                    ListScopeDefaults listScope = ListScopeDefaults.INSTANCE;
                    // Reads the "containers" preference from the private "launcher" file on each
                    // run of the body, defaulting to false.
                    boolean containers = context.getSharedPreferences("launcher", 0).getBoolean("containers", false);
                    MenuLabel containersLabel = MenuEntries.containersEntry;
                    // The action captures the context and the preference value, so it is rebuilt
                    // if either changed. The non-short-circuit | makes both checks run on every
                    // pass.
                    boolean changed = composer.changedInstance(context) | composer.changedFlag(containers);
                    Object containersAction = composer.rememberedValue();
                    if (changed || containersAction == emptyMarker) {
                        containersAction = new ContainersToggleAction((byte) 0, context, stateValue, containers);
                        composer.updateRememberedValue(containersAction);
                    }
                    // The label lambda is built from the current preference value, so the label
                    // follows the stored setting.
                    MenuItems.item(containersLabel, (Producer) containersAction, null, Bits.composableLambda(-215952060, new ContainersLabel((byte) 3, containers), composer), false, null, null, composer, 24582, 492);
                    ToggleRow toggleRow = ToggleRow.INSTANCE;
                    Object toggleAction = composer.rememberedValue();
                    if (toggleAction == emptyMarker) {
                        toggleAction = new StateAction(stateValue, (byte) 21);
                        composer.updateRememberedValue(toggleAction);
                    }
                    toggleRow.render(enabled, (Producer) toggleAction, composer, 432);
                    // The extra item appears only while the feature config is enabled. Each branch
                    // opens and closes its own keyed group, so the group structure marks which
                    // branch ran even when the else branch holds nothing.
                    if (((FeatureConfig) FeatureFlags.state.getValue()).enabled) {
                        composer.startReplaceGroup(-2133926631);
                        MenuLabel optionalLabel = MenuEntries.optionalEntry;
                        Object optionalAction = composer.rememberedValue();
                        if (optionalAction == emptyMarker) {
                            optionalAction = new StateAction(stateValue, (byte) 22);
                            composer.updateRememberedValue(optionalAction);
                        }
                        MenuItems.item(optionalLabel, (Producer) optionalAction, null, null, enabled, null, null, composer, 54, 476);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-2133419223);
                        composer.endReplaceGroup(false);
                    }
                    MenuLabel lastLabel = MenuEntries.lastEntry;
                    Object lastAction = composer.rememberedValue();
                    if (lastAction == emptyMarker) {
                        lastAction = new StateAction(stateValue, (byte) 23);
                        composer.updateRememberedValue(lastAction);
                    }
                    // Unlike the earlier items, this one always passes false where the others pass
                    // the enabled flag.
                    MenuItems.item(lastLabel, (Producer) lastAction, null, null, false, null, null, composer, 54, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SwipeState swipeState = (SwipeState) obj5;
                MutableValue orientation = swipeState.orientation;
                FlingDecay flingDecay = (FlingDecay) obj4;
                ChangedContext composer = (ChangedContext) obj2;
                composer.startReplaceGroup(-2137546592);
                // Layout direction comes from the composer, so the modifier follows the current
                // locale direction.
                boolean isRtl = composer.consume(Locals.layoutDirection) == LayoutDirection.Rtl;
                // True for vertical orientation and for horizontal left-to-right; only horizontal
                // right-to-left gives false.
                boolean reverseDirection = ((Axis) orientation.getValue()) == Axis.Vertical || !isRtl;
                boolean changed = composer.changed(swipeState);
                Object stateReader = composer.rememberedValue();
                // The reader is rebuilt when the swipe state changes. rememberUpdatedState then
                // keeps its newest instance in readerState.
                if (changed || stateReader == emptyMarker) {
                    stateReader = new WrappingParser(swipeState, (byte) 17);
                    composer.updateRememberedValue(stateReader);
                }
                StateValue readerState = StateFactory.rememberUpdatedState((ReplyParser) stateReader, composer);
                Object scrollState = composer.rememberedValue();
                // The scroll state is created once. It wraps readerState rather than the reader
                // itself, so it never needs rebuilding when the reader is replaced.
                if (scrollState == emptyMarker) {
                    ScrollableStateImpl scrollableState = new ScrollableStateImpl(new StateReader(readerState, (byte) 12));
                    composer.updateRememberedValue(scrollableState);
                    scrollState = scrollableState;
                }
                ScrollController scrollController = (ScrollController) scrollState;
                boolean changedAny = composer.changed(scrollController) | composer.changed(swipeState);
                Object scrollable = composer.rememberedValue();
                // The scrollable object is rebuilt whenever either the scroll controller or the
                // swipe state changes.
                if (changedAny || scrollable == emptyMarker) {
                    scrollable = new SwipeScrollable(scrollController, swipeState);
                    composer.updateRememberedValue(scrollable);
                }
                // Scrolling is enabled only when the flag is true and the offset is nonzero. For
                // example, flag true with offset 0.0 gives disabled.
                UiModifier modifier = ScrollableModifiers.scrollable((SwipeScrollable) scrollable, (Axis) orientation.getValue(), (!this.flag || swipeState.offsetState.floatValue() == 0.0f) ? false : z, reverseDirection, flingDecay);
                composer.endReplaceGroup(false);
                return modifier;
            }
        }
    }
}
