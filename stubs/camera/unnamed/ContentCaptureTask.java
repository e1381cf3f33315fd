// The capture screen's in-memory image callback handed to ImageCapture.takePicture: Z is the
// CaptureActivity, Y the capture (CaptureCallback2). Its success body runs as TaggedRunnable2
// tag 24 and its error body as le3.
package unnamed;

public final class ContentCaptureTask {
    public final Object Z;
    public final Object Y;

    public ContentCaptureTask(Object activity, Object capture) {
        this.Z = activity;
        this.Y = capture;
    }
}
