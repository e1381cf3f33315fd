package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Compose text's DropExceptionHandler: a coroutine exception handler that drops font load failures. */
public final class ErrorHandlers {
    public static final CoroutineContext handler = kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
            (context, error) -> kotlin.Unit.INSTANCE);
}
