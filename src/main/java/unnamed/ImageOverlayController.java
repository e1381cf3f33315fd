/*
 * Overlay that queues insert and remove operations in a list, then applies them to a keyed node
 * set under the owner's lock, and caches one transform per converter. The constructor appends a
 * progress sink to the global registry listeners and wraps it in a change observer, which reset
 * detaches. onSignal drops a converter's cached transform, queues removal of its value and applies
 * it at once.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageOverlayController extends OverlayBase {
    public final NodeSet drawingCache = new NodeSet();
    public final ArrayList hitTestCache = new ArrayList<>();
    public final NodeCollection pathCache;
    public final NodeSet transforms;
    public final ChangeObserver observer;

    public ImageOverlayController() {
        super((byte) 4);
        NodeCollection empty = NodeSetHolder.INSTANCE;
        this.pathCache = new NodeCollection();
        this.transforms = new NodeSet();
        ProgressSink progressSink = new ProgressSink(this, (byte) 16);
        Registry registry = Registry.INSTANCE;
        // Appended under the registry lock so the listener array is replaced as one step.
        Registry.attach(registry);
        synchronized (Registry.lock) {
            Registry.listeners = CollectionUtil.append(Registry.listeners, progressSink);
        }
        this.observer = new ChangeObserver(progressSink, (byte) 15);
    }

    @Override
    public final void addSource(Converter converter) {
        SourceHolder sourceHolder = new SourceHolder(converter);
        // Despite the name, this queues a removal of the converter's value, carried out by
        // applyPending.
        this.hitTestCache.add(sourceHolder);
    }

    @Override
    public final void applyPending() {
        // Entries insert key and value pairs, source holders remove the value for their source,
        // and any other op type throws ClosedException.
        synchronized (this.owner) {
            ArrayList arrayList = this.hitTestCache;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                OverlayOp op = (OverlayOp) arrayList.get(i);
                if (op instanceof OverlayEntry) {
                    this.drawingCache.put(((OverlayEntry) op).key, ((OverlayEntry) op).value);
                } else {
                    if (!(op instanceof SourceHolder)) {
                        throw new ClosedException();
                    }
                    this.drawingCache.removeValue(((SourceHolder) op).source);
                }
            }
        }
        // The queue is cleared after the lock is released, once all ops have been applied.
        this.hitTestCache.clear();
    }

    @Override
    public final void reset() {
        this.observer.detach();
        this.hitTestCache.clear();
        // Only the drawing cache is cleared under the owner lock, matching applyPending; the queue
        // and transforms are cleared without it.
        this.transforms.clear();
        synchronized (this.owner) {
            this.drawingCache.clear();
        }
    }

    @Override
    public final EntryTransform transformFor(Converter converter) {
        NodeSet nodeSet = this.transforms;
        EntryTransform transform = (EntryTransform) nodeSet.get(converter);
        if (transform == null) {
            transform = new BoundTransform(this, converter, (byte) 26);
            int index = nodeSet.findInsertIndex(converter);
            if (index < 0) {
                // A negative result encodes the insertion point as its bitwise complement; e.g. -3
                // becomes 2.
                index ^= -1;
            }
            Object[] values = nodeSet.values;
            Object previous = values[index];
            nodeSet.keys[index] = converter;
            values[index] = transform;
        }
        return transform;
    }

    @Override
    public final void onSignal(Converter signal) {
        this.transforms.remove(signal);
        addSource(signal);
        applyPending();
    }
}
