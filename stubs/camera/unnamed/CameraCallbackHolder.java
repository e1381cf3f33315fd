// Stands in for CameraX's camera2 capture callback forwarder: the wrapped session callback.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CameraCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
