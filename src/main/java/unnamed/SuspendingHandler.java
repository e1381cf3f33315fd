package unnamed;

public interface SuspendingHandler {
    /**
     * Takes one argument together with a continuation.
     */
    Object process(SuspendArgument suspendArgument, Continuation continuation);
}
