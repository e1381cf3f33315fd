package unnamed;

/** Stand-in for kotlin.coroutines.Continuation under an invented name: the caller of SuspendRunner.runSuspend. */
public interface TaskContinuation extends kotlin.coroutines.Continuation {
}
