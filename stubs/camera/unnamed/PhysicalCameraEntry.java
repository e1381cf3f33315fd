// Stands in for camera-pipe's info of one physical camera.
package unnamed;

public final class PhysicalCameraEntry {
    public final CameraContext context;

    public PhysicalCameraEntry(CameraContext context) {
        this.context = context;
    }
}
