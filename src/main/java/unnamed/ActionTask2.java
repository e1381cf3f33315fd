/*
 * Reads the value held by an AnimatedState when invoked, returning it unchanged in modes 0 and 1
 * and as a positive-or-not flag in any other mode.
 */
package unnamed;

public final class ActionTask2 implements Task {
    public final byte mode;
    public final AnimatedState valueHolder;

    public ActionTask2(AnimatedState valueHolder, byte mode) {
        super();
        this.mode = mode;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return this.valueHolder.getValue();
            }
            case 1: {
                Marker marker = Markers.marker;
                return this.valueHolder.getValue();
            }
            default: {
                // Any other mode requires the value to be a Number: 0.5 gives true, while 0 or -1
                // give false.
                Object value = this.valueHolder.getValue();
                return ((Number) value).floatValue() > 0.0f ? true : false;
            }

        }
    }

}
