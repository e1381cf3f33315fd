package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext.Element under an invented name: a context holding only itself under its key. */
public interface ContextElement extends Job {
    ContextKey getKey();

    @Override
    default Job plus(Job context) {
        return ScopeImpl.plus(this, context);
    }

    @Override
    default Job minusKey(ContextKey key) {
        return ScopeImpl.minusKey(this, key);
    }

    @Override
    default ContextElement get(ContextKey key) {
        return ScopeImpl.get(this, key);
    }

    @Override
    default Object fold(SuspendFunction2 operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
