/*
 * Handle for one element placed at a given index in a Completer's buffer. releaseSlot takes the
 * queue's lock, then clears the slot and advances the queue only if the index is not behind the
 * tail and the slot still holds this handle.
 */
package unnamed;

public final class RingBufferSlot implements Releasable {
    public final Completer queue;
    public final long index;
    public final Object element;
    public final RemovalListener onRemoval;

    public RingBufferSlot(Completer queue, long index, Object element, RemovalListener onRemoval) {
        this.queue = queue;
        this.index = index;
        this.element = element;
        this.onRemoval = onRemoval;
    }

    @Override
    public final void releaseSlot() {
        Completer owner = this.queue;
        synchronized (owner) {
            long slot = this.index;
            if (slot >= owner.tail()) {
                Object[] buffer = owner.buffer;
                // Masking with length - 1 requires a power-of-two buffer length; for example,
                // index 13 in a buffer of length 8 maps to slot 5.
                if (buffer[(int) slot & (buffer.length - 1)] == this) {
                    Closer2.clear(buffer, slot, Closer2.EMPTY);
                    owner.advance();
                }
            }
        }
    }
}
