/*
 * Unlike kotlinx.coroutines' Job, whose join accepts any Continuation, join here accepts only a
 * ContinuationImpl.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlinx.coroutines.Job under an invented name, with the members NonCancellableJob implements. */
public interface Cancellable {
    Object join(ContinuationImpl continuation);

    Handle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    boolean isActive();

    void cancel(CancellationException cause);

    boolean isCancelled();

    ChildHandle attachChild(Job2 child);

    StringSplitter getChildren();

    boolean start();

    CancellationException getCancellationException();

    Handle invokeOnCompletionHandler(EntryTransform handler);
}
