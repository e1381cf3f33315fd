/*
 * Tag 0 unregisters the request's callbacks from the holder's or the provider's dispatcher; any
 * tag above 1 removes a pipeline key.
 */
package unnamed;

/** Undoes what DispatchFunction tags 2, 19 and 20 set up: tag 0 a back handler, 1 an animation entry, 2 a pipeline key. */
public final class DisposeAction implements CleanupHandle {
    public final Object first;
    public final Object second;
    public final byte tag;

    public DisposeAction(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final void dispose() {
        switch (tag) {
            case 0: {
                RequestHolder holder = (RequestHolder) first;
                BackRequest request = (BackRequest) second;
                BackEventDispatcher dispatcher = holder.dispatcher != null ? holder.dispatcher : holder.provider.get();
                dispatcher.handlers.remove(request.callback);
                dispatcher.handlers.removeAll(request.owner.callbacks);
                request.owner.callbacks.clear();
                return;
            }
            case 1:
                ((AnimatedRenderer) first).entries.remove(second);
                return;
            default:
                ((Pipeline) first).activeKeys.remove(second);
        }
    }
}
