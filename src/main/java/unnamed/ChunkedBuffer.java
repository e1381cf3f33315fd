/*
 * Holds up to maxSize bytes in a list of lazily allocated 1048576-byte chunks, addressed by
 * position / 1048576 and position % 1048576. The open flag splits use into two phases: write works
 * only while it is false and copyTo only while it is true, and both check it under the object
 * lock. truncate zeroes dropped bytes, clear passes each chunk to ByteArrays.wipe, and copyTo
 * zeroes its staging buffer on every exit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ChunkedBuffer {
    /**
     * write needs false and copyTo needs true; each throws IllegalStateException otherwise.
     */
    public boolean open;
    public int size;
    public final int maxSize;
    public final ArrayList chunks;

    /**
     * maxSize must lie in 1..67108864, which is 64 chunks; any other value fails here.
     */
    public ChunkedBuffer(int maxSize) {
        this.maxSize = maxSize;
        ArrayList arrayList = new ArrayList();
        this.chunks = arrayList;
        if (1 <= maxSize && maxSize < 67108865) {
            return;
        }
        Preconditions.failArgument("Failed requirement.");
        throw null;
    }

    /**
     * Sends the first size bytes to the sink one chunk at a time; offset starts at 0 and grows by
     * at most 1048576, so each read starts on a chunk boundary. For example, size 2500000 gives
     * writes of 1048576, 1048576 and 402848 bytes at offsets 0, 1048576 and 2097152.
     */
    public final void copyTo(ByteSink sink) {
        byte[] buffer = new byte[1048576];
        int offset = 0;
        while (true) {
            try {
                int count;
                // The lock covers only reading size and copying one chunk; sink.write runs outside
                // it.
                synchronized (this) {
                    if (this.open) {
                        count = this.size;
                        if (offset >= count) {
                            count = 0;
                        } else {
                            count = Math.min(1048576, count - offset);
                            ByteArrays.copyRange((byte[]) this.chunks.get(offset / 1048576), 0, count, buffer, 6);
                        }
                    } else {
                        throw new IllegalStateException("Check failed.");
                    }
                }
                if (count == 0) {
                    Arrays.fill(buffer, 0, 1048576, (byte) 0);
                    return;
                }
                sink.write((long) offset, buffer, count);
                offset += count;
            } catch (Throwable th) {
                Arrays.fill(buffer, 0, 1048576, (byte) 0);
                throw th;
            }
        }
    }

    /**
     * No check against size is made; for example, position 1500000 reads chunk 1 at index 451424.
     */
    public final byte byteAt(int position) {
        return ((byte[]) this.chunks.get(position / 1048576))[position % 1048576];
    }

    public final void clear() {
        ArrayList arrayList = this.chunks;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ByteArrays.wipe((byte[]) it.next());
        }
        arrayList.clear();
        this.size = 0;
    }

    /**
     * Zeroes bytes from newSize up to size, then keeps only ceil(newSize / 1048576) chunks;
     * newSize 1048577 keeps 2 chunks.
     */
    public final void truncate(int newSize) {
        int pos = newSize;
        ArrayList arrayList = this.chunks;
        while (pos < this.size) {
            byte[] chunk = (byte[]) arrayList.get(pos / 1048576);
            int chunkOffset = pos % 1048576;
            // Each fill is limited to the rest of the data and the rest of the current chunk, so
            // one pass zeroes the tail of one chunk.
            int min = Math.min(this.size - pos, 1048576 - chunkOffset);
            Arrays.fill(chunk, chunkOffset, chunkOffset + min, (byte) 0);
            pos += min;
        }
        int chunkCount = (newSize + 1048575) / 1048576;
        while (arrayList.size() > chunkCount) {
            arrayList.remove(arrayList.size() - 1);
        }
        this.size = newSize;
    }

    /**
     * Copies length bytes of source from offset into the buffer at position, allocating
     * zero-filled chunks up to the last one touched, and returns length; size only grows, to the
     * furthest byte written.
     */
    public final int write(long position, byte[] source, int offset, int length) {
        try {
            synchronized (this) {
                if (this.open) {
                    throw new IllegalStateException("Check failed.");
                } else if (offset < 0 || offset > source.length || length < 0 || length > source.length - offset) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else if (position >= 0 && position <= ((long) this.maxSize) && ((long) length) <= ((long) this.maxSize) - position) {
                    // A zero-length write returns before any chunk is allocated or size changes.
                    if (length == 0) {
                        return 0;
                    }
                    int pos = (int) position;
                    int end = offset + length;
                    while (offset < end) {
                        int chunkIndex = pos / 1048576;
                        // Missing chunks are allocated here, including any gap before chunkIndex.
                        while (this.chunks.size() <= chunkIndex) {
                            this.chunks.add(new byte[1048576]);
                        }
                        int chunkOffset = pos % 1048576;
                        int min = Math.min(end - offset, 1048576 - chunkOffset);
                        ByteArrays.copyInto(source, chunkOffset, offset, (byte[]) this.chunks.get(chunkIndex), offset + min);
                        pos += min;
                        offset += min;
                    }
                    this.size = Math.max(this.size, pos);
                    return length;
                } else {
                    throw new OverflowException();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
