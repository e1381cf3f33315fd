package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for Compose foundation's ScrollableState. */
public interface ScrollController {
    /**
     * Compose's ScrollableState also has canScrollForward and canScrollBackward, absent here.
     */
    boolean isScrollInProgress();

    Object scroll(ScrollPriority priority, BinaryFunction block, Continuation continuation);

    float dispatchRawDelta(float delta);
}
