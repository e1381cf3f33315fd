package unnamed;

/** A document stream and its descriptor, closed once the stream reaches its end (DispatchingTask 27). */
public final class TrackedFileReader {
    public final android.os.ParcelFileDescriptor descriptor;
    public final java.util.concurrent.atomic.AtomicReference stream;

    public TrackedFileReader(android.os.ParcelFileDescriptor descriptor, java.io.InputStream stream) {
        this.descriptor = descriptor;
        this.stream = new java.util.concurrent.atomic.AtomicReference(stream);
    }
}
