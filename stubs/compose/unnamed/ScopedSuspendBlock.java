package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The block ScrollableStateImpl.scroll runs in a coroutine scope (tag 8): holds the mutex at its
 * priority, marks the scroll in progress and runs the caller's block with the scroll scope.
 */
public final class ScopedSuspendBlock implements BinaryFunction {
    public final ScrollableStateImpl state;
    public final ScrollPriority priority;
    public final BinaryFunction block;
    public final byte tag;

    public ScopedSuspendBlock(ScrollableStateImpl state, ScrollPriority priority, BinaryFunction block, Continuation continuation,
            byte tag) {
        this.state = state;
        this.priority = priority;
        this.block = block;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        state.mutex.holder = priority;
        state.scrollInProgress.setValue(Boolean.TRUE);
        try {
            return block.invoke(state.helper, continuation);
        } finally {
            state.scrollInProgress.setValue(Boolean.FALSE);
            state.mutex.holder = null;
        }
    }
}
