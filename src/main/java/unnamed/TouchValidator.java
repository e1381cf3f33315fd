package unnamed;

import android.view.MotionEvent;

public final class TouchValidator {
    public static final TouchValidator INSTANCE = new TouchValidator();

    // A raw coordinate is finite when its exponent bits are not all set.
    public final boolean isFiniteRawPoint(MotionEvent event, int index) {
        // 2139095040 is the float exponent mask. Masking off the sign lets negative coordinates
        // pass, while NaN and infinities fail.
        return (Float.floatToRawIntBits(event.getRawX(index)) & Integer.MAX_VALUE) < 2139095040
                && (Float.floatToRawIntBits(event.getRawY(index)) & Integer.MAX_VALUE) < 2139095040;
    }
}
