/*
 * Deferred write for a RootWorker: invoking it requires the document to be open, reads the capture
 * pattern's current value as an int and calls writeBlock with the stored offset, bytes, that int
 * and the length, returning its result.
 */
package unnamed;

public final class ByteArrayWriter implements EntryTransform {
    public final Document fileHandle;
    public final CapturePattern pattern;
    public final long offset;
    public final byte[] data;
    public final int length;

    public ByteArrayWriter(Document fileHandle, CapturePattern pattern, long offset, byte[] data, int length) {
        this.fileHandle = fileHandle;
        this.pattern = pattern;
        this.offset = offset;
        this.data = data;
        this.length = length;
    }

    @Override
    public final Object invoke(Object obj) {
        RootWorker worker = (RootWorker) obj;
        this.fileHandle.checkOpen();
        Object current = this.pattern.value;
        if (current != null) {
            int intValue = ((Number) current).intValue();
            return worker.writeBlock(this.offset, this.data, intValue, this.length);
        }
        // A null pattern value fails through failState instead of writing.
        Preconditions.failState("Required value was null.");
        return null;
    }
}
