/*
 * Keeps four untyped slots that the two methods cast differently: prefetch treats them as a layout
 * node, collector, pipeline and sink, while updateIndex treats primary and collector as integer
 * state holders and sink as an index holder, so the stored objects must fit the casts of whichever
 * method is called. prefetch fetches items, attaches the eligible ones and feeds their output to
 * the collector, then returns a status bit set; updateIndex stores an index and scroll and
 * refreshes a window around the index.
 */
package unnamed;

public final class ScrollPrefetcher {
    /**
     * Blocks re-entry into prefetch; the finally block resets it so an exception cannot leave it
     * set.
     */
    public boolean running;
    public Object primary;
    public Object collector;
    public Object pipeline;
    public Object sink;

    /**
     * Returns a bit set: bit 0 if the collector consumed the result, bit 1 if an active item moved,
     * bit 2 if any item is active.
     */
    public int prefetch(PrefetchRequest strategy, CaptureView coordinates, boolean context) {
        PrefetchCollector collector = (PrefetchCollector) this.collector;
        PrefetchSink sink = (PrefetchSink) this.sink;
        // A nested call during a prefetch returns 0, reporting no status.
        if (running) {
            return 0;
        }
        try {
            running = true;
            FetchResult result = ((PrefetchPipeline) pipeline).fetch(strategy, coordinates);
            ItemList items = (ItemList) result.items;
            int prefetchNodeStatuses = 0;
            // All items are processed unless one of them is collapsed or hidden.
            boolean m2 = true;
            int j = 0;
            int size = items.size();
            while (true) {
                if (j >= size) {
                    break;
                }
                PrefetchItem item = (PrefetchItem) items.get(j);
                if (item.collapsed || item.hidden) {
                    m2 = false;
                    break;
                }
                j++;
            }
            int i2 = 0;
            for (int size2 = items.size(); i2 < size2; i2++) {
                PrefetchItem prefetchItem = (PrefetchItem) items.get(i2);
                // An item is attached when every item passed the check above, otherwise only if
                // active; output left in the sink buffer goes to the collector, and the sink is
                // cleared before the next item.
                if (m2 || LongArrays.isActive(prefetchItem)) {
                    ((LayoutNodeKey) primary).attach(prefetchItem.key, sink, prefetchItem.index, true);
                    if (!sink.buffer.isEmpty()) {
                        collector.add(prefetchItem.id, sink, LongArrays.isActive(prefetchItem));
                        sink.clear();
                    }
                }
            }
            // Bit 0 is the collector's verdict over the whole fetched result.
            int prefetchNodeStatuses2 = collector.collect(result, context) ? 1 : 0;
            // Bit 1 is set only for an unfinished result holding an active item whose size is not
            // zero.
            if (!result.done) {
                int size3 = items.size();
                int k = 0;
                while (true) {
                    if (k >= size3) {
                        break;
                    }
                    PrefetchItem item = (PrefetchItem) items.get(k);
                    if (!LongCompare.isSame(LongArrays.sizeOf(item, true), 0L) && item.isActive()) {
                        prefetchNodeStatuses = 1;
                        break;
                    } else {
                        k++;
                    }
                }
            }
            int size4 = items.size();
            boolean m3 = false;
            int i = 0;
            while (true) {
                if (i >= size4) {
                    break;
                } else if (((PrefetchItem) items.get(i)).isActive()) {
                    m3 = true;
                    break;
                } else {
                    i++;
                }
            }
            // For example, a collector verdict of true, an active nonzero item in an unfinished
            // result, and any active item give 1 | 2 | 4 = 7.
            return prefetchNodeStatuses2 | prefetchNodeStatuses << 1 | (m3 ? 1 : 0) << 2;
        } finally {
            running = false;
        }
    }

    public void updateIndex(int index, int scroll) {
        // The comparison is done as a float, which for an int rejects exactly the negative values.
        if (!(index >= 0.0f)) {
            ThrowHelper.throwIllegalArgument("Index should be non-negative (" + index + ")");
        }
        ((IntStateHolder) primary).set(index);
        IndexHolder indexState = (IndexHolder) sink;
        // The window is recomputed only when the index changes.
        if (index != indexState.lastIndex) {
            indexState.lastIndex = index;
            // Rounds down to a multiple of 30 and spans from 100 before to 130 after it, clamped
            // at 0: index 75 gives 60 and the range 0 until 190; index 250 gives 240 and 140 until
            // 370.
            int rounded = index / 30 * 30;
            KeyParams range = ComposeHelpersKt.intRangeUntil(Math.max(rounded - 100, 0), rounded + 130);
            indexState.range.setValue(range);
        }
        ((IntStateHolder) collector).set(scroll);
    }
}
