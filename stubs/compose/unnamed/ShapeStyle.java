package unnamed;

/** Stand-in for ComposeUiNode.ApplyOnDeferredCompositeKeyHash under an invented name; applying it changes nothing here. */
public final class ShapeStyle implements DefaultShapeSetter {
    public static final ShapeStyle DEFAULT = new ShapeStyle();
}
