package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for a CoroutineScope built on a Job context (an invented name): a kotlinx-coroutines
 * scope whose failures go to the context's ErrorListener (under EqualityPolicy.Policy11), and are
 * rethrown when there is none.
 */
public final class IoScope implements CoroutineScope {
    public final Job context;
    private final CoroutineContext coroutineContext;

    public IoScope(Job context) {
        this.context = context;
        this.coroutineContext = EmptyCoroutineContext.INSTANCE.plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, error) -> {
            ErrorListener listener = (ErrorListener) context.get(EqualityPolicy.Policy11);
            try {
                if (listener == null) {
                    throw error;
                }
                listener.handleException(context, error);
            } catch (Throwable t) {
                IoScope.<RuntimeException>rethrow(t);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
