/*
 * Scroll state that passes each raw scroll delta to a function and runs scroll blocks as
 * suspending work. The flags for scrolling in progress and for scrolling forward or backward are
 * observable booleans that all start false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ScrollableStateImpl implements ScrollController {
    public final ReplyParser parser;
    public final ScrollScopeImpl helper;
    public final ScrollMutex mutex;
    public final MutableValue scrollInProgress;
    public final MutableValue canScrollForward;
    public final MutableValue canScrollBackward;

    public ScrollableStateImpl(ReplyParser replyParser) {
        Boolean bool = Boolean.FALSE;
        this.parser = replyParser;
        this.helper = new ScrollScopeImpl(this);
        this.mutex = new ScrollMutex();
        this.scrollInProgress = StateFactory.mutableStateOf(bool);
        this.canScrollForward = StateFactory.mutableStateOf(bool);
        this.canScrollBackward = StateFactory.mutableStateOf(bool);
    }

    @Override
    public final boolean isScrollInProgress() {
        return ((Boolean) this.scrollInProgress.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(ScrollPriority scrollPriority, BinaryFunction block, Continuation continuation) {
        // Runs the block with the given priority inside a scoped suspend block.
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any other outcome is reported
        // as Unit.
        Object o = CoroutineHelpers.runScoped(new ScopedSuspendBlock(this, scrollPriority, block, (Continuation) null, (byte) 8), continuation);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float f) {
        // The function's Number result for the delta becomes the return value as a float.
        return ((Number) this.parser.invoke(Float.valueOf(f))).floatValue();
    }
}
