package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name: the frame of a suspend function. */
public abstract class SuspendStep extends ContinuationImpl {
    public SuspendStep(StepCallback completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
