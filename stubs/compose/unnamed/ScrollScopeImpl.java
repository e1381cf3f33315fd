package unnamed;

/** Stand-in for the ScrollScope a scrollable state hands its scroll blocks: scrollBy goes to dispatchRawDelta. */
public final class ScrollScopeImpl {
    public final ScrollController state;

    public ScrollScopeImpl(ScrollController state) {
        this.state = state;
    }

    public final float scrollBy(float delta) {
        return state.dispatchRawDelta(delta);
    }
}
