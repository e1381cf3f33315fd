/*
 * Holds the locals of a suspended receive. Resuming stores the result, sets the label's sign bit
 * and calls PacketExchange.receive again with this state.
 */
package unnamed;

public final class SuspendState extends SuspendStep {

    public PacketListener second;
    public UnaryFunction third;
    public Token fourth;
    public Endpoint first;

    public int label;

    public Object result;

    public SuspendState(StepCallback passedState) {
        super(passedState);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PacketExchange.receive(null, null, 0L, null, this);
    }
}
