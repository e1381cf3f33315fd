package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * Stand-in for the sequence-builder block behind ValueIterator kind 2 (an invented name): yields
 * the elements of the source's backing list in order, keeping the index of the last one in the
 * iterator's state so that remove can delete it; a removal is allowed for when going on.
 */
public class ProducerBlock extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public final Object source;
    public final ValueList backing;
    public final ValueIterator iterator;
    public SequenceScope scope;
    public int index;
    public int expectedSize = -1;

    public ProducerBlock(ChannelFlowSource flow, ValueIterator iterator, Continuation completion) {
        this(flow, flow.backing, iterator, completion);
    }

    protected ProducerBlock(Object source, ValueList backing, ValueIterator iterator, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.backing = backing;
        this.iterator = iterator;
    }

    protected ProducerBlock copy(Continuation completion) {
        return new ProducerBlock(source, backing, iterator, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProducerBlock block = copy(completion);
        block.scope = (SequenceScope) value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProducerBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (expectedSize > backing.size) {
            index--;
        }
        while (index < backing.size) {
            Object element = backing.get(index);
            iterator.state = index++;
            expectedSize = backing.size;
            if (scope.yield(element, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
