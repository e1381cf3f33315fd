package unnamed;

/** Stands in for Compose's LayoutNode: its modifier node chain, attach state and measure/layout requests. The plain renderer draws no layers and lays nothing out, so requests are only recorded. */
public class LayoutNodeKey {
    public final NodeChain nodes = new NodeChain();
    public boolean attached;
    public boolean measureRequested;
    public boolean layoutRequested;

    public void invalidateLayer() {
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void markForMeasure(boolean forceRequest) {
        measureRequested = true;
    }

    public final void markForLayout(boolean forceRequest) {
        layoutRequested = true;
    }

    public static void markForMeasureWithDefaults(LayoutNodeKey node, boolean forceRequest, int defaults) {
        node.markForMeasure(forceRequest);
    }

    public static void markForLayoutWithDefaults(LayoutNodeKey node, boolean forceRequest, int defaults) {
        node.markForLayout(forceRequest);
    }

    public final void invalidate() {
        invalidateLayer();
    }

    /** Owner.onLayerFailure: a failure while updating a layer is rethrown. */
    public final void reportFailure(Throwable error) {
        throw new IllegalStateException(error);
    }
}
