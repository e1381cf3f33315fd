/*
 * Performs one scroll step of a fling: the delta passes through the fling state's conversions and
 * the decay spline, and the amount consumed comes back. The fling is cancelled when it is no
 * longer active.
 */
package unnamed;

public final class FlingAnimation implements FlingDecay {
    public final FlingState state;
    public final DecaySpline spline;

    public FlingAnimation(FlingState flingState, DecaySpline decaySpline) {
        this.state = flingState;
        this.spline = decaySpline;
    }

    @Override
    public final float scrollBy(float delta) {
        boolean isZero = Math.abs(delta) == 0.0f;
        FlingState flingState = this.state;
        // A zero delta passes even after the fling has stopped; any other delta then throws.
        if (!isZero && !((Boolean) flingState.flingActive.invoke()).booleanValue()) {
            throw new FlingCancelledException("The fling animation was cancelled", (byte) 0);
        }
        return flingState.reverseConsumed(flingState.toFloat(this.spline.performScroll(2, flingState.toOffset(flingState.reverseIfNeeded(delta)))));
    }
}
