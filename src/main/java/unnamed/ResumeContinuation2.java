/*
 * Continuation frame for StateMachine.execute whose fields keep its locals across suspension.
 * invokeSuspend stores the resumed result, sets the top bit of label, and re-enters execute with
 * this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class ResumeContinuation2 extends ContinuationImpl {

	public final StateMachine owner;
	public ListNode outputNode;
	public int rightCount;

	public ListNode inputNode;

	public List inputList;


	public int leftCount;
	public ByteRange inputIterator;
	public ResumeContinuation2(StateMachine owner, Continuation p1) {
		super(p1);
		this.owner = owner;
	}

	public Object result;
	public int label;

	public List outputList;


	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return owner.execute(null, 0, null, this);
	}
}
