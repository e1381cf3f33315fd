package unnamed;

/** Stand-in for Compose UI's invalidateDraw: the node asks to be drawn again. */
public final class DrawNodes {
    public static void invalidate(EventTarget node) {
        node.needsUpdate = true;
    }
}
