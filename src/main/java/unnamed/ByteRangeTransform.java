/*
 * Wraps a block write as an EntryTransform: invoke takes a RootWorker and passes it the stored
 * bytes and flags, with the target position and length both measured from the segment's start.
 */
package unnamed;

/** Block update transformer. */
public final class ByteRangeTransform implements EntryTransform {

    public final int flags;
    public final long offset;
    public final ByteRange segment;
    public final byte[] data;
    public final int end;

    public ByteRangeTransform(int flags, long offset, ByteRange segment, byte[] data, int end) {
        this.flags = flags;
        this.offset = offset;
        this.segment = segment;
        this.data = data;
        this.end = end;
    }

    @Override
    public final Object invoke(Object o) {
        RootWorker document = (RootWorker) o;
        document.getClass(); // Will throw an exception if this is null
        long target = segment.start + offset;
        // Length counts from the segment start to end, e.g. start 100 and end 140 give 40.
        int length = end - segment.start;

        return document.writeBlock(target, data, flags, length);
    }
}
