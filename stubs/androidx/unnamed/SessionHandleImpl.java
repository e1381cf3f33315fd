package unnamed;

/** Stand-in for an open session handle under an invented name: release closes it (BackgroundJob 4). */
public class SessionHandleImpl implements SessionHandle {
    public boolean released;

    public void release() {
        released = true;
    }
}
