// Stands in for camera-pipe's CameraGraph host factory.
package unnamed;

public interface HostFactory {
}
