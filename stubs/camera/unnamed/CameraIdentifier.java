// Stands in for camera-pipe's CameraId: the id string of a camera.
package unnamed;

public final class CameraIdentifier {
    public final String value;

    public CameraIdentifier(String value) {
        this.value = value;
    }
}
