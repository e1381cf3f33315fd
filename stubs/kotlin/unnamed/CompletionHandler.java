package unnamed;

/** Stand-in for kotlinx.coroutines' CompletionHandler under an invented name: called with the cause when a job completes. */
public interface CompletionHandler {
    void invoke(Throwable cause);
}
