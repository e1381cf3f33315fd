/*
 * Cancels an input registered with a dispatcher. It detaches the input if it has not been
 * reported, and when the input is the queue's active one it tears down that slot and hands control
 * to the next entry or to a fallback action.
 */
package unnamed;

public abstract class AbstractDispatchedTask {
    public Cache dispatcher;
    public boolean reported;

    public final void cancel() {
        Cache cache = this.dispatcher;
        if (cache != null) {
            if (!this.reported) {
                // Detach runs only while reported is false, and reported is cleared at the end in
                // either case.
                cache.detach(this, null);
            }
            DispatchQueue dispatchQueue = (DispatchQueue) cache.second;
            Holder holder = (Holder) cache.first;
            // Only the input that is currently active at the default priority is torn down here.
            if (equals(dispatchQueue.activeInput) && -1 == dispatchQueue.activePriority) {
                Entry entryB = dispatchQueue.pendingEntry;
                if (entryB == null) {
                    // With no pending entry, the queue is searched for one at priority -1. If none
                    // exists, the holder's source action runs instead of a dispatch.
                    entryB = dispatchQueue.findEntry(-1);
                }
                dispatchQueue.pendingEntry = null;
                dispatchQueue.activePriority = 0;
                dispatchQueue.activeInput = null;
                if (entryB == null) {
                    Source source = (Source) holder.target;
                    source.action.run();
                } else {
                    entryB.dispatch();
                }
                dispatchQueue.state.publish(null, Result.NONE);
            }
            this.reported = false;
            return;
        }
        Preconditions.failState("This input is not added to any dispatcher.");
    }

    public void onCancelChanged(boolean z) {
    }
}
