/*
 * Photo capture sink whose bytes collect in an in-memory ChunkedBuffer.
 */
package unnamed;

public final class ClosedState implements CaptureSink {
    public final ChunkedBuffer buffer;

    public ClosedState(ChunkedBuffer buffer) {
        this.buffer = buffer;
    }
}
