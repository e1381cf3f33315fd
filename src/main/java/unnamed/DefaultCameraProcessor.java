/*
 * Operation whose execute takes object slot 0 of the inputs as a ReplyParser and invokes it with
 * object slot 1; all other arguments are ignored.
 */
package unnamed;

public final class DefaultCameraProcessor extends OperationBase {
    /**
     * Declared with 0 int slots and 2 object slots, matching the two object slots read in execute.
     */
    public static final DefaultCameraProcessor DEFAULT = new DefaultCameraProcessor(0, 2, 1);

    @Override
    public final void execute(SlotTableContext inputs, GroupWriter interceptors, SlotTable pipeline, Anchor2 continuation, OperationState lifecycleHandle) {
        ((ReplyParser) inputs.getObject(0)).invoke(inputs.getObject(1));
    }

    public DefaultCameraProcessor(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
