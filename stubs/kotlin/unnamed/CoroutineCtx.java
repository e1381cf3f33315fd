package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext under an invented name, as a timeout is scheduled in. */
public interface CoroutineCtx {
}
