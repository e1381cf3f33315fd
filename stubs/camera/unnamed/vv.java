// Stands in for camera-pipe's Camera2CameraMetadata: c(key) reads one characteristic.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class vv implements pz {
    public final CameraCharacteristics characteristics;

    public vv(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public final Object c(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
