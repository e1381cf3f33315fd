package unnamed;

/** The scrollable a swipe state drives: its scrollable state and the swipe. */
public final class SwipeScrollable {
    public final ScrollController scrollState;
    public final SwipeState swipe;

    public SwipeScrollable(ScrollController scrollState, SwipeState swipe) {
        this.scrollState = scrollState;
        this.swipe = swipe;
    }
}
