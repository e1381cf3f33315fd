/*
 * Closing sends Unit.INSTANCE on a signal channel created with the object, which also keeps its
 * owning job.
 */
package unnamed;

import kotlin.Unit;

public final class ScopeCloser implements Releasable {
    public final CoroutineJob owner;
    public final SignalChannel closeSignal;

    public ScopeCloser(CoroutineJob owner) {
        this.owner = owner;
        closeSignal = ContextUtils.createChannel(0, null, null, 7);
    }

    @Override
    public final void close() {
        closeSignal.send(Unit.INSTANCE);
    }
}
