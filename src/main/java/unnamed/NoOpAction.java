/*
 * Suspend action that ignores its argument and continuation and returns Unit immediately, through
 * one shared instance.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class NoOpAction implements SuspendArgument {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke(final Object o, final Continuation continuation) {
        return Unit.INSTANCE;
    }
}
