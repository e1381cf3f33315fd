package unnamed;

/** Stand-in for Compose's traversal invalidation: tells the focused-bounds node under a key to report again. */
public final class NodeInvalidation {
    public static void invalidate(FocusCarrier node, FileOpener key) {
        FocusedBoundsNode bounds = node.boundsNode;
        if (bounds != null && key == FocusNodeKeys.TRAVERSAL_KEY) {
            bounds.invalidations++;
        }
    }
}
