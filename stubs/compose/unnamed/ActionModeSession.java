package unnamed;

/** Stand-in for a text toolbar session under an invented name (DispatchRunnable 3). */
public class ActionModeSession implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
