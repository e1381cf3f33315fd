/*
 * A function whose mode picks its step: modes 0 and 2 wrap a Task in a TaskStep and combine it
 * with a follow-up SampleFunction in mode 1 or 3, while mode 1 and every other mode scale a packed
 * size through the color scheme and store the result in the target.
 */
package unnamed;

import kotlin.Unit;

public final class SampleFunction implements EntryTransform {
    public final byte mode;
    public final ColorScheme source;
    public final MutableContent target;

    public SampleFunction(ColorScheme scheme, MutableContent output, byte mode) {
        this.mode = mode;
        source = scheme;
        target = output;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                return Transforms.combine(new TaskStep(((Task) input), (byte) 2), new SampleFunction(source, target, (byte) 1));
            case 2:
                return Transforms.combine(new TaskStep(((Task) input), (byte) 3), new SampleFunction(source, target, (byte) 3));
            case 1:
            default: {
                // Scales both packed dimensions and stores them, packed into one long, in the target.
                PackedDimension size = (PackedDimension) input;
                int first = source.scale(PackedDimension.width(size.value));
                // The scaled width fills the high 32 bits and the height the low 32; the mask
                // keeps a negative height from overwriting the high bits, so width 2 and height -1
                // pack to 0x00000002FFFFFFFF.
                long packed = source.scale(PackedDimension.height(size.value)) & 0xffffffffL | (long) first << 32;
                target.setValue(new PackedOffset(packed));
                return unit;
            }
        }
    }
}
