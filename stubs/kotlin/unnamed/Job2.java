package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

/**
 * Stand-in for kotlinx.coroutines' JobSupport under an invented name, wrapping a launched
 * kotlinx-coroutines job: children are a linked list of ChildHandle nodes, and a completing job
 * waits for each active child in turn (FailureResumer) before its final state is set.
 */
public class Job2 implements CancellableJob {
    public final kotlinx.coroutines.Job job;
    public Object finalState;
    public boolean completed;

    public Job2(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    public static ChildHandle nextChild(ChildHandle node) {
        return node.next;
    }

    /** Waits for the child's job when it is still active, resuming with a FailureResumer; false when there is nothing to wait for. */
    public boolean tryWaitForChild(FinishingState state, ChildHandle child, Object value) {
        Job2 childJob = child.child;
        if (childJob == null || childJob.job == null || !childJob.job.isActive()) {
            return false;
        }
        FailureResumer resumer = new FailureResumer(this, state, child, value);
        childJob.job.invokeOnCompletion(cause -> {
            resumer.onComplete(cause);
            return Unit.INSTANCE;
        });
        return true;
    }

    public Object finalState(FinishingState state, Object value) {
        return value;
    }

    public void afterCompletion(Object state) {
        finalState = state;
        completed = true;
    }

    @Override
    public void cancel(CancellationException cause) {
        if (job != null) {
            job.cancel(cause);
        }
    }

    @Override
    public void invokeOnCompletion(CancelHandler cause) {
        cancel(cause);
    }
}
