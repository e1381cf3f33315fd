package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the context injected into a font resolver's scope (none by default). */
public final class Dispatchers2 {
    public static final CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
