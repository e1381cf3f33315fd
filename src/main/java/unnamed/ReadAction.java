/*
 * Copies a range of a chunked photo buffer into the caller's array under the buffer's lock,
 * crossing 1 MiB chunk boundaries, and answers how many bytes were copied.
 */
package unnamed;

/** Reads up to size bytes of a photo buffer at offset into data; answers the count, 0 at the end. */
public final class ReadAction implements EntryTransform {
    public final long offset;
    public final int size;
    public final byte[] data;

    public ReadAction(long offset, int size, byte[] data) {
        this.offset = offset;
        this.size = size;
        this.data = data;
    }

    @Override
    public final Object invoke(Object value) {
        ChunkedBuffer buffer = (ChunkedBuffer) value;
        synchronized (buffer) {
            if (this.offset < 0 || this.size < 0 || this.size > this.data.length) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // An offset at or past the end answers 0; otherwise offset is below size, so the int
            // cast below keeps its value.
            if (this.offset >= buffer.size) {
                return 0;
            }
            int position = (int) this.offset;
            int count = Math.min(this.size, buffer.size - position);
            int done = 0;
            while (done < count) {
                // Example: offset 1048570 with count 10 takes 6 bytes from the end of chunk 0,
                // then 4 from the start of chunk 1.
                int chunkOffset = (position + done) % 1048576;
                int n = Math.min(count - done, 1048576 - chunkOffset);
                System.arraycopy((byte[]) buffer.chunks.get((position + done) / 1048576), chunkOffset, this.data, done, n);
                done += n;
            }
            return count;
        }
    }
}
