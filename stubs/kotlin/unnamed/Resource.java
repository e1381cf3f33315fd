package unnamed;

/** Stand-in for a closeable resource under an invented name (TaggedRunnable tag 15). */
public class Resource implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
