/*
 * Fans each camera device state event out to every StateCallback in the registry's entries list,
 * in list order, forwarding the same camera and error code. The callbacks field is not set by this
 * class, so it must be assigned before the first event arrives.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class CameraStateDispatcher extends CameraDevice.StateCallback {
    public CallbackRegistry callbacks;

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onClosed(CameraDevice camera) {
        // getClass() acts as a null check: a null camera throws NullPointerException before any
        // listener is notified; the other three handlers do the same.
        camera.getClass();
        // The entries are cast without checking, so an element of another type fails with
        // ClassCastException only when the loop reaches it, after earlier listeners have already
        // run.
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.callbacks.entries) {
            callback.onClosed(camera);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice camera) {
        camera.getClass();
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.callbacks.entries) {
            callback.onDisconnected(camera);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice camera, int error) {
        camera.getClass();
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.callbacks.entries) {
            callback.onError(camera, error);
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice camera) {
        camera.getClass();
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.callbacks.entries) {
            callback.onOpened(camera);
        }
    }
}
