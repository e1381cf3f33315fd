package unnamed;

/**
 * Stand-in for Compose Material's swipe-to-dismiss state (an anchored draggable): its orientation
 * and offset. A drag moves the offset by the delta and reports it consumed.
 */
public final class SwipeState {
    public final LiveValue orientation;
    public final FloatHolder offsetState = new FloatHolder();

    public SwipeState(Axis orientation) {
        this.orientation = new LiveValue(orientation);
    }

    public final float dispatchRawDelta(float delta) {
        offsetState.value += delta;
        return delta;
    }

    /** The offset, read with floatValue(). */
    public static final class FloatHolder {
        public float value;

        public final float floatValue() {
            return value;
        }
    }
}
