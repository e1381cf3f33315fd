// Stands in for CameraX's Media3 muxer session: started/closed flags and its event queue.
package unnamed;

public final class MuxerSession {
    public g42 muxer;
    public java.io.FileDescriptor fd;
    public WriterAdapter writer;
    public boolean started;
    public boolean closed;
    public final Object events = new EventQueue();

    public final void close() {
        this.closed = true;
    }
}
