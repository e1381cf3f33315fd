package unnamed;

/** Stand-in for Compose Material's ComposableSingletons: defaultSlot is an empty content slot. */
public final class SlotLambdas implements ComposeFunction {
    public static final SlotLambdas defaultSlot = new SlotLambdas();

    @Override
    public final Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
