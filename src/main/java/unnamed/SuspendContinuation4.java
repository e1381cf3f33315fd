/*
 * Holds the saved locals of ItemFlow.resume between suspensions. invokeSuspend stores the incoming
 * result, sets the top bit of labelBits, then calls owner.resume again with null and zero
 * arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SuspendContinuation4 extends ContinuationImpl {
    public ItemFlow flow;
    public MainCaptureParams cursor;
    public List items;
    public AutoCloseable resource;
    public int index;
    public long timestamp;
    public int labelBits;
    public Object result;
    public final ItemFlow owner;

    public SuspendContinuation4(ItemFlow flow, ContinuationImpl completion) {
        super(completion);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.resume(null, 0L, 0, null, this);
    }
}
