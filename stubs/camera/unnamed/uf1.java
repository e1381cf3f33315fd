// Stands in for CameraX's ImageCaptureException.
package unnamed;

public final class uf1 extends Exception {
    public final int imageCaptureError;

    public uf1(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
