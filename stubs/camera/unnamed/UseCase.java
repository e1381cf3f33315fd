// Stands in for CameraX's UseCase: the base of preview, image capture and video capture.
package unnamed;

public abstract class UseCase {
}
