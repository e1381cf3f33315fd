package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the dispatcher that font cache work runs on. */
public final class DispatcherDefaults {
    public static final CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}
