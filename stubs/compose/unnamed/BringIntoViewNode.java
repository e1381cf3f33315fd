package unnamed;

/** Stand-in for Compose's ContentInViewNode under an invented name: nothing scrolls in this renderer, so every rect counts as visible and offsets are zero (MainActionTask tags 4, 5). */
public final class BringIntoViewNode {
    public long viewportSize = -1L;
    public final TaskHolder requests = new TaskHolder();
    public boolean pendingFocus;
    public java.util.concurrent.Callable focusedBounds = () -> null;

    public long containerSize() {
        return viewportSize;
    }

    public long relocationOffset(Message bounds, long containerSize, long offset) {
        return offset;
    }

    public long computeOffset(Region region, long offset) {
        return offset;
    }

    public static boolean isVisible(BringIntoViewNode node, Message bounds, long position, long size, int mask) {
        return true;
    }
}
