// Stands in for CameraX's camera presence watcher: the system CameraManager it registers with.
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraWatcher {
    public final CameraManager cameraManager;

    public CameraWatcher(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
