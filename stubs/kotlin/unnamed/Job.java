package unnamed;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext under an invented name (not kotlinx's Job): a
 * set of elements by key, combined with plus.
 */
public interface Job {
    Job plus(Job context);

    Job minusKey(ContextKey key);

    ContextElement get(ContextKey key);

    Object fold(SuspendFunction2 operation, Object initial);
}
