package unnamed;

/** Stands in for Compose's graphics layer modifier node: its shape and clip, whether it was measured, its layout node, layer and owner. */
public final class LayerNode extends EventTarget {
    public static final LayerScope SHARED_SCOPE = new LayerScope();
    public long size;
    public ShapeNode.Shape shape;
    public boolean clip;
    public boolean measured;
    public LayoutNodeKey layoutNode;
    public Layer layer;
    public LayoutNodeKey owner;

    /** Whether the node is still in the tree (its layer can be updated). */
    public final boolean isLive() {
        return node.isAttached;
    }

    public final void updateLayer(boolean invalidateParent) {
        if (layer instanceof InvalidatableLayer) {
            ((InvalidatableLayer) layer).invalidate();
        }
    }

    public final EventTarget getNode() {
        return node;
    }
}
