// Stands in for CameraX's device quirk registry: the stand-in camera has no quirks.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class QuirkRegistry {
    public static final Map quirks = Collections.emptyMap();

    public static Map current() {
        return quirks;
    }
}
