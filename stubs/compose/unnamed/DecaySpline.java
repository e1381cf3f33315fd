package unnamed;

/** The scroll scope a fling animation scrolls through: performScroll dispatches to its ScrollingLogic. */
public final class DecaySpline {
    public final FlingState flingState;

    public DecaySpline(FlingState flingState) {
        this.flingState = flingState;
    }

    public final long performScroll(int source, long offset) {
        return flingState.dispatchScroll(flingState.scrollScope, offset, source);
    }
}
