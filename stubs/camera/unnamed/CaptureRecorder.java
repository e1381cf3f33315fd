// Stands in for CameraX's repeating-request owner: the targets its results go to.
package unnamed;

import java.util.HashSet;

public final class CaptureRecorder {
    public final HashSet<CaptureTarget> targets = new HashSet<>();
}
