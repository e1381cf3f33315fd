// Stands in for CameraX's CameraCaptureResult: the key (timestamp) it is filed under.
package unnamed;

public interface FrameResult {
    Object getKey();
}
