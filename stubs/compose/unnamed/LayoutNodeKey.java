package unnamed;

/** Stands in for Compose's LayoutNode: its modifier node chain, attach state and measure/layout requests. The plain renderer draws no layers and lays nothing out, so requests are only recorded. */
public class LayoutNodeKey implements LayoutNodeHolder {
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

    // AndroidViewSetter's node setters (ComposeUiNode / AndroidView): values are kept, nothing is measured.
    public ViewFactoryHolder viewHolder;
    public LocalMap density;
    public ScreenDensity screenDensity;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public LayoutNodeBase owner;
    public LayoutNodeKey parentNode;
    public MeasurePolicy measurePolicy;
    public UiModifier modifier;
    public LayoutModifier layoutModifier;

    public final LayoutNodeKey parent() {
        return parentNode;
    }

    public final void updateDensity(ScreenDensity density) {
        if (screenDensity != density) {
            screenDensity = density;
            invalidateMeasurements();
        }
    }

    public final void invalidateMeasurements() {
        markForMeasure(false);
    }

    public final void invalidateLayers() {
        invalidateLayer();
    }

    public final void requestRelayout() {
        markForLayout(false);
    }

    public final void setMeasurePolicy(MeasurePolicy policy) {
        if (measurePolicy != policy) {
            measurePolicy = policy;
            invalidateMeasurements();
        }
    }

    public final void setModifier(UiModifier modifier) {
        this.modifier = modifier;
    }

    public final void setLayoutModifier(LayoutModifier layoutModifier) {
        this.layoutModifier = layoutModifier;
    }

    /** Hit testing through the node's children: the plain renderer's views take touches, so nothing is hit here. */
    public final void dispatch(long position, HitResult hitResult, int type, boolean z) {
    }

    public static final java.util.concurrent.atomic.AtomicInteger lastId = new java.util.concurrent.atomic.AtomicInteger();
    /** The node's semantics id, unique in the process. */
    public final int id = lastId.incrementAndGet();

    public final LayoutNodeKey getParent() {
        return parentNode;
    }

    /** hitTest: the plain renderer lays nothing out (Android views take touches), so no node is hit here. */
    public final void attach(long position, PrefetchSink hits, int type, boolean isTouchEvent) {
    }
}
