// Stands in for CameraX's TakePictureManager: the requests in flight (J0).
package unnamed;

import java.util.ArrayList;

public final class sk3 {
    public final ArrayList J0 = new ArrayList();
}
