/*
 * Capture sink that only carries the protected file handle it was built with.
 */
package unnamed;

public final class OpenState implements CaptureSink {
    public final ProtectedFileHandle handle;

    public OpenState(ProtectedFileHandle handle) {
        this.handle = handle;
    }
}
