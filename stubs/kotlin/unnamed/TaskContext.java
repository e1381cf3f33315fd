package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext under an invented name, as an exception handler receives it. */
public interface TaskContext {
}
