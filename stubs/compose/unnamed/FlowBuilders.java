package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for adding up a coroutine context (context + context ...): combine starts, then adds one more. */
public final class FlowBuilders {
    public final CoroutineContext context;

    public FlowBuilders(CoroutineContext context) {
        this.context = context;
    }

    public static FlowBuilders combine(CoroutineContext first, CoroutineContext second) {
        return new FlowBuilders(first.plus(second));
    }

    public final FlowBuilders then(Object next) {
        return new FlowBuilders(this.context.plus(next instanceof ExceptionSink ? ((ExceptionSink) next).job : (CoroutineContext) next));
    }
}
