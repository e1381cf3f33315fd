/*
 * One three-argument content function whose behaviour is chosen by kind, with payload and flag
 * fixed at construction. Kind 0 wraps a modifier with a DensityAction cached in the composer's
 * slot. Kind 1 binds the activity held in payload when the composer reports a change. Any other
 * kind measures a child and lays it out at the measured size with a DrawOrSemanticsAction.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.MainActivity;

public final class SwitchLambda implements ComposableContent {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    public SwitchLambda(Object obj, boolean z, byte b) {
        this.kind = b;
        this.payload = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        boolean z = false;
        boolean z2 = this.flag;
        Object obj4 = this.payload;
        switch (b) {
            case 0:
                Task task = (Task) obj4;
                UiModifier decoration = (UiModifier) obj;
                ChangedContext composer = (ChangedContext) obj2;
                ((Integer) obj3).intValue();
                composer.startGroup(-196777734);
                long packed = ((PackedValue) composer.consume(Locals.DENSITY)).value;
                // The cached action is rebuilt when the density, the task reference or the flag
                // changed, or when the slot still holds EmptyHolder.EMPTY; otherwise the earlier
                // DensityAction is reused.
                boolean changed = composer.changed(packed) | composer.changedRef(task) | composer.changedFlag(z2);
                Object nextSlot = composer.nextSlot();
                if (changed || nextSlot == EmptyHolder.EMPTY) {
                    nextSlot = new DensityAction(packed, task, z2);
                    composer.cache(nextSlot);
                }
                UiModifier result = Modifiers.wrapWith(decoration, nextSlot);
                // endGroup must pair with the startGroup call above before the result is returned.
                composer.endGroup(false);
                return result;
            case 1:
                MainActivity mainActivity = (MainActivity) obj4;
                ReceiverType receiver = (ReceiverType) obj;
                ChangedContext composer2 = (ChangedContext) obj2;
                int intValue = (Integer) obj3;
                receiver.getClass();
                int i2 = intValue & 1;
                // Mask 17 tests bits 0 and 4. An int of 16 gives hasChange(0, false), while 17
                // gives hasChange(1, true).
                if ((intValue & 17) != 16) {
                    z = true;
                }
                if (composer2.hasChange(i2, z)) {
                    int requestCode = MainActivity.$stable;
                    ComposeUtils.bind(mainActivity, z2, composer2, 8);
                } else {
                    composer2.skipToEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedState animatedState = (AnimatedState) obj4;
                MeasureScope measureScope = (MeasureScope) obj;
                // The child is measured with the given constraints first, so the layout takes
                // exactly the measured box's width and height.
                MeasuredBox box = ((IntrinsicMeasurable2) obj2).measureDraw(((ConstraintsHelper) obj3).constraints);
                int width = box.width;
                int height = box.height;
                DrawOrSemanticsAction action = new DrawOrSemanticsAction(animatedState, z2, box);
                return measureScope.layout(width, height, EmptyLineMap.INSTANCE, action);
        }
    }
}
