package unnamed;

/**
 * Stand-in for Compose foundation's ScrollingLogic: maps float deltas to (x, y) offsets on its axis
 * (packed as two float bits in a long, x high), reverses them when asked, and dispatches them to
 * the scrollable state.
 */
public final class FlingState {
    public final ScrollController state;
    public final Axis orientation;
    public final boolean reverse;
    public final Object scrollScope;
    public final kotlin.jvm.functions.Function0<Object> flingActive;

    public FlingState(ScrollController state, Axis orientation, boolean reverse) {
        this.state = state;
        this.orientation = orientation;
        this.reverse = reverse;
        this.scrollScope = new ScrollScopeImpl(state);
        this.flingActive = () -> state.isScrollInProgress();
    }

    public final float reverseIfNeeded(float delta) {
        return reverse ? -delta : delta;
    }

    public final float reverseConsumed(float consumed) {
        return reverse ? -consumed : consumed;
    }

    public final long toOffset(float delta) {
        float x = orientation == Axis.Horizontal ? delta : 0.0F;
        float y = orientation == Axis.Vertical ? delta : 0.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public final float toFloat(long offset) {
        return Float.intBitsToFloat((int) (orientation == Axis.Horizontal ? offset >> 32 : offset));
    }

    /** Scrolls by the offset on this axis; returns the consumed offset. */
    public final long dispatchScroll(Object scope, long offset, int source) {
        return toOffset(state.dispatchRawDelta(toFloat(offset)));
    }
}
