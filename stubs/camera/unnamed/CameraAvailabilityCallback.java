// Stands in for CameraX's camera2 availability listener: counts cameras as they come and go.
package unnamed;

import android.hardware.camera2.CameraManager;
import java.util.HashSet;

public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final HashSet available = new HashSet();

    @Override
    public void onCameraAvailable(String cameraId) {
        synchronized (this.available) {
            this.available.add(cameraId);
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        synchronized (this.available) {
            this.available.remove(cameraId);
        }
    }
}
