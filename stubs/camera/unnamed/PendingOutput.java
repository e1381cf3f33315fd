// Stands in for a CameraX output surface waiting for its dynamic range.
package unnamed;

import java.util.function.Function;

public final class PendingOutput {
    public boolean ready;
    public Function target;
}
