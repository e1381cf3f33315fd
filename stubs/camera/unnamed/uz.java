// Stands in for camera-pipe's thread config: the camera executor (a), null to make one.
package unnamed;

import java.util.concurrent.Executor;

public final class uz {
    public final Executor a;

    public uz(Executor a) {
        this.a = a;
    }
}
