package unnamed;

/** Stand-in for ComposeUiNode.ApplyOnDeferredCompositeKeyHash's type (see ShapeStyle). */
public interface DefaultShapeSetter {
}
