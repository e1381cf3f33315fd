// Stands in for camera-pipe's CameraGraph handle.
package unnamed;

public interface GraphHandle {
}
