/*
 * Job that is permanently active and ignores cancellation, shared through the static instance.
 * Completion and child registrations return EmptyHandle.INSTANCE without storing the handler, and
 * cancel does nothing. join, getChildren and getCancellationException throw, because there is no
 * completion or cancellation to report.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends BaseHandler implements Cancellable {
    public static final NonCancellableJob instance = new NonCancellableJob(ParentContext.JOB);

    public NonCancellableJob(ParentContext parentContext) {
        super(parentContext);
    }

    @Override
    public final Object join(ContinuationImpl continuationImpl) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Handle invokeOnCompletion(boolean z, boolean z2, CompletionHandler completionHandler) {
        // The handler is never called, since isActive always reports true.
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final ChildHandle attachChild(Job2 job2) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final StringSplitter getChildren() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean start() {
        // start always returns false, as there is no inactive state to leave.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final CancellationException getCancellationException() {
        // Throws IllegalStateException here, unlike the UnsupportedOperationException from join
        // and getChildren.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final Handle invokeOnCompletionHandler(EntryTransform entryTransform) {
        return EmptyHandle.INSTANCE;
    }
}
