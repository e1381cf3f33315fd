// Stands in for camera-pipe's camera component: the context of the camera it serves.
package unnamed;

public final class CameraSession {
    public final CameraContext context;

    public CameraSession(CameraContext context) {
        this.context = context;
    }
}
