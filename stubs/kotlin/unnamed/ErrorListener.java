package unnamed;

/**
 * Stand-in for kotlinx.coroutines.CoroutineExceptionHandler under an invented name. Its callers
 * name the context three ways; a handler implements the one it is given and the rest do nothing.
 */
public interface ErrorListener {
    default void handleException(TaskContext context, Throwable error) {
    }

    default void onError(kh0 context, Throwable error) {
    }

    default void handleException(Job context, Throwable error) throws Throwable {
    }
}
