// Stands in for camera-pipe's camera status type (CameraError is one).
package unnamed;

public interface CameraStatus {
}
