package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext.Key under an invented name: the key of a context element. */
public interface ContextKey {
}
