package unnamed;

public final class DefaultCameraProcessor extends RecordedOperation {
    /**
     * Shared instance recording 0 ints, 2 objects and flags 1.
     */
    public static final DefaultCameraProcessor DEFAULT = new DefaultCameraProcessor(0, 2, 1);

    @Override
    public final void execute(OperationArgs inputs, NodeApplier interceptors, SlotEditor pipeline, RememberTracker continuation, OperationContext lifecycleHandle) {
        ((ReplyParser) inputs.getObject(0)).invoke((CompositionTarget) inputs.getObject(1));
    }

    public DefaultCameraProcessor(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
