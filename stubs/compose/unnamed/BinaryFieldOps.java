package unnamed;

import android.view.View;

/** Stand-in for Compose UI's interop view lookup of a modifier node: the plain renderer hosts every node in the window's root view. */
public final class BinaryFieldOps {
    public static View asView(EventTarget node) {
        ComposeRenderer window = ComposeRenderer.current;
        if (window == null) {
            throw new IllegalStateException("node is not attached to a window");
        }
        return window.rootView;
    }
}
