// Stands in for CameraX's TagBundle: an immutable copy of request tags.
package unnamed;

import android.util.ArrayMap;

public final class ExtrasBuilder {
    public final ArrayMap tags;

    public ExtrasBuilder(ArrayMap tags) {
        this.tags = tags;
    }

    public static ExtrasBuilder build(DeviceInfo info) {
        return new ExtrasBuilder(new ArrayMap(info.tags));
    }
}
