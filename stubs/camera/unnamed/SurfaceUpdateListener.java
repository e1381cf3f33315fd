// Stands in for CameraX's surface update listener.
package unnamed;

public interface SurfaceUpdateListener {
    void onSurfaceUpdated(Object surface);
}
