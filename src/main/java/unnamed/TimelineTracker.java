/*
 * Tracks timeline entries by id, keeping them in a list plus an id set, together with an
 * observable state of current ids and an optional active selection session. Selection updates go
 * through the session's controller after positions are converted for the given coordinates,
 * entries are sorted lazily when first requested, and removal notifies the end callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TimelineTracker {
    public static final CompositeHandler DEFAULT = new CompositeHandler(new SaverFunction((byte) 4), new RestoreFunction((byte) 16), (byte) 20);

    public final IdSet index;
    public ActiveSession active;
    public IdCallback end;
    public IdCallback head;
    public CursorState cursor;
    public IdCallback start;
    public boolean sorted;
    public final AtomicLong counter;
    public final StateValue state;
    public TimelineWindow window;
    public final ArrayList entries = new ArrayList<>();

    public TimelineTracker(long initialValue) {
        this.index = new IdSet();
        this.counter = new AtomicLong(initialValue);
        this.state = StateFlowFactory.create(IdSets.EMPTY);
    }

    public final IdSet currentIds() {
        return (IdSet) this.state.getValue();
    }

    /**
     * With no active session nothing changes and true is returned; otherwise both positions are
     * converted through the controller before the update.
     */
    public final boolean updateSelection(Coordinates coordinates, long from, long to, AdjustmentMode mode, boolean adjusting) {
        ActiveSession session = this.active;
        if (session != null) {
            SelectionController controller = session.controller;
            long start = controller.convert(coordinates, from);
            long end = controller.convert(coordinates, to);
            controller.setAdjusting(adjusting);
            return controller.update(start, end, false, mode);
        }
        return true;
    }

    public final ArrayList sortedEntries(Coordinates coordinates) {
        // Sorting runs only while sorted is false, and the same list is returned rather than a
        // copy, so callers see later changes to it.
        if (!this.sorted) {
            Lists.sortWith(this.entries, new ComparatorAdapter(new BoundFunction(coordinates, (byte) 28), (byte) 2));
            this.sorted = true;
        }
        return this.entries;
    }

    public final void removeEntry(Entry entry) {
        long id = entry.id;
        // Ids missing from the index are ignored, so a repeated removal neither touches the list
        // nor fires the callback.
        if (this.index.contains(id)) {
            this.entries.remove(entry);
            this.index.remove(id);
            IdCallback callback = this.end;
            if (callback != null) {
                callback.onRemoved(id);
            }
        }
    }
}
