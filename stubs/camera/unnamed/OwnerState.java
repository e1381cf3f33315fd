// Stands in for the SurfaceRequest a CameraX preview surface was made for.
package unnamed;

public final class OwnerState {
    public final Object request;

    public OwnerState(Object request) {
        this.request = request;
    }
}
