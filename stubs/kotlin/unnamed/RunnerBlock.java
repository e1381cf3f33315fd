package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the suspend lambda SuspendRunner runs in a scope (an invented name; tag 1 is the
 * only one callers build): drops any pending job of the runner and hands the scope to onFinish.
 */
public final class RunnerBlock implements Function2 {
    public final SuspendRunner runner;
    public final ReplyParser onFinish;
    public final Object extra;
    public final byte tag;

    public RunnerBlock(SuspendRunner runner, ReplyParser onFinish, Object extra, byte tag) {
        this.runner = runner;
        this.onFinish = onFinish;
        this.extra = extra;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object pending = runner.pendingJob.getAndSet(null);
        if (pending instanceof kotlinx.coroutines.Job) {
            ((kotlinx.coroutines.Job) pending).cancel(null);
        }
        return onFinish.invoke(scope);
    }
}
