package unnamed;

/** Stand-in for kotlinx.coroutines.sync.Mutex under an invented name: SuspendRunner's lock, handing on to kotlinx-coroutines. */
public final class RunnerLock {
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
