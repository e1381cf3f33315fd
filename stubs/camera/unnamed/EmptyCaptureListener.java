// Stands in for CameraX's no-op capture callback, which composite callbacks leave out.
package unnamed;

public final class EmptyCaptureListener extends CaptureListener {
}
