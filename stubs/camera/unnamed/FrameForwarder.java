// Stands in for CameraX's ArrayRingBuffer: keeps the latest frames up to capacity; a frame pushed out is closed.
package unnamed;

import java.util.ArrayDeque;

public abstract class FrameForwarder {
    public final int capacity;
    public final Object listener;
    public final ArrayDeque items = new ArrayDeque();

    public FrameForwarder(int capacity, Object listener) {
        this.capacity = capacity;
        this.listener = listener;
    }

    public void forward(Object item) {
        Object removed = null;
        synchronized (this.items) {
            if (this.items.size() >= this.capacity) {
                removed = this.items.removeFirst();
            }
            this.items.addLast(item);
        }
        if (removed instanceof ag1) {
            ((ag1) removed).close();
        }
    }
}
