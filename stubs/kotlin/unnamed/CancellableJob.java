package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for kotlinx.coroutines.Job under an invented name, as RestartableJob cancels one: invokeOnCompletion cancels it with the given CancelHandler as cause. */
public interface CancellableJob {
    void cancel(CancellationException cause);

    void invokeOnCompletion(CancelHandler cause);
}
