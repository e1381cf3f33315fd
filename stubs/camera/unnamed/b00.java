// Stands in for camera-pipe's setup scope: resources to close with it, by kind.
package unnamed;

import java.util.ArrayList;

public final class b00 {
    public final ArrayList resources = new ArrayList();

    public final void a(zz kind, ExecutorTask closer) {
        this.resources.add(closer);
    }
}
