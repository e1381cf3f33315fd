package unnamed;

/** Stands in for Compose's graphics layer scope: shape, clip, size, direction and density a layer block writes, and the outline made from them. */
public final class LayerScope {
    public ShapeNode.Shape shape;
    public boolean clip;
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Object density;
    public Object outline;
}
