// Stands in for CameraX's CameraCaptureCallback: every callback does nothing unless overridden.
package unnamed;

public abstract class CaptureListener {
    /** A capture started (its config id). */
    public void onTick(int captureConfigId) {
    }

    /** A capture completed with its result. */
    public void onFrame(int captureConfigId, FrameResult frame) {
    }

    /** A capture failed. */
    public void onResult(int captureConfigId, ResultInfo failure) {
    }

    /** Processing of a capture made progress (0..100). */
    public void onChange(int captureConfigId, int progress) {
    }

    /** A capture was cancelled. */
    public void onError(int captureConfigId) {
    }
}
