package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the sequence-builder block behind ValueIterator kind 1 (an invented name): as ProducerBlock, over a ChannelFlowState's backing list. */
public final class StateProducerBlock extends ProducerBlock {
    public StateProducerBlock(ChannelFlowState flowState, ValueIterator iterator, Continuation completion) {
        super(flowState, flowState.backing, iterator, completion);
    }

    @Override
    protected ProducerBlock copy(Continuation completion) {
        return new StateProducerBlock((ChannelFlowState) source, iterator, completion);
    }
}
