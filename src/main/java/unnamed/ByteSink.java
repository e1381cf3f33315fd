package unnamed;

/** Receives a buffer's bytes in order: count bytes of data for the given offset. */
public interface ByteSink {
    void write(long offset, byte[] data, int count);
}
