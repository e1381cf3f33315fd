/*
 * Adapts an EntryTransform into a DoubleUnaryOperator, boxing the input and unboxing the Number
 * the transform returns.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {
    public final byte kind;
    public final EntryTransform function;

    public DoubleMapper(EntryTransform function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double input) {
        // Both kinds make the same call, so kind does not change the result.
        switch (kind) {
            case 0:
                return ((Number) function.invoke(input)).doubleValue();
            default:
                return ((Number) function.invoke(input)).doubleValue();
        }
    }
}
