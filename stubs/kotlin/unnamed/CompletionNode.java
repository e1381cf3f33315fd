package unnamed;

/** Stand-in for kotlinx.coroutines' JobNode under an invented name: a handler called once with the cause when a job completes. */
public abstract class CompletionNode {
    public abstract void onComplete(Throwable cause);
}
