// Stands in for a CameraX output waiting for its dynamic range: ready once it can take frames.
package unnamed;

import java.util.function.Function;

public final class PendingTarget {
    public boolean ready;
    public Function target;
}
