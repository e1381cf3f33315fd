// Stands in for CameraX's VideoCapture bound to a Recorder on the stand-in camera. One recording
// at a time, as the Recorder allows.
package unnamed;

public final class VideoCaptureUseCase extends UseCase {
    public final int width;
    public final int height;
    public VideoController active;

    public VideoCaptureUseCase() {
        this(640, 480);
    }

    public VideoCaptureUseCase(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
