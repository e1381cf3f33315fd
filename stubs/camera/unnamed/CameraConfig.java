// Stands in for CameraX's default CameraConfig (the stand-in camera sets no options).
package unnamed;

public final class CameraConfig {
}
