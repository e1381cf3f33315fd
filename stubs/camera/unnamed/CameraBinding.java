// Stands in for CameraX's CameraUseCaseAdapter: its camera (null until one is attached), state,
// bound use cases and those to unbind.
package unnamed;

import java.util.HashSet;

public final class CameraBinding {
    public Object camera;
    public int state;
    public final Object bindings = new BindingRegistry();
    public final HashSet toUnbind = new HashSet();

    public final void updateState(int state) {
        this.state = state;
    }
}
