// Stands in for CameraX's SessionConfig.OutputConfig: a surface and the surfaces shared with it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamEntry {
    public final Object surface;
    public final List children = new ArrayList();

    public StreamEntry(Object surface) {
        this.surface = surface;
    }
}
