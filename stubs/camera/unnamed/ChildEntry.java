// Stands in for a surface shared with an output (a CameraX DeferrableSurface).
package unnamed;

public final class ChildEntry {
    public final Object surface;

    public ChildEntry(Object surface) {
        this.surface = surface;
    }
}
