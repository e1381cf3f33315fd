// Stands in for CameraX's TextureViewImplementation: the surface's pending release and its owner/state.
package unnamed;

public final class TextureHolder {
    public Releasable releasable;
    public OwnerState surfaceOwner;
    public SurfaceState surfaceState;
}
