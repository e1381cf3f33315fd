package unnamed;

import android.system.OsConstants;

/** Worker op 9: writes length bytes of data into an open file at offset; a short write is EIO. */
public final class WriteRequest implements EntryTransform {
    public final long offset;
    public final byte[] data;
    public final int length;
    public final Integer handle;

    public WriteRequest(long offset, byte[] data, int length, Integer handle) {
        this.offset = offset;
        this.data = data;
        this.length = length;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object worker) {
        try {
            int written = ((RootWorker) worker).writeBlock(this.offset, this.data, this.handle, this.length);
            if (written != this.length) {
                throw new ConflictException(OsConstants.EIO);
            }
            return written;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        }
    }
}
