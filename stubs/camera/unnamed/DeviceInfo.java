// Stands in for CameraX's MutableTagBundle: tags attached to capture requests.
package unnamed;

import android.util.ArrayMap;

public final class DeviceInfo {
    public final ArrayMap tags = new ArrayMap();

    public static DeviceInfo create() {
        return new DeviceInfo();
    }
}
