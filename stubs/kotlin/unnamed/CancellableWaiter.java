package unnamed;

/** Stand-in for kotlinx.coroutines.CancellableContinuation under an invented name: resumed when a delay elapses. */
public interface CancellableWaiter {
}
