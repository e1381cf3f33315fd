package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for Compose's FocusableNode: on focus changes it pins its container, notifies its
 * focused-bounds node and emits focus interactions to its interaction source.
 */
public final class FocusCarrier extends FocusObserverNode {
    public EntryTransform entryTransform;
    public FocusedBoundsNode boundsNode;
    public FocusEventSink eventSink;
    public MarkerPolicy focusMarker;
    public CoroutineScope scope;

    public final CoroutineScope coroutineScope() {
        if (this.scope == null) {
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        }
        return this.scope;
    }

    public final void emit(FocusEventSink sink, Object interaction) {
        sink.emit(interaction);
    }
}
