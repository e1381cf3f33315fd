package unnamed;

/** Stand-in for Compose UI's ComposeUiNode: the node type its setters receive (a LayoutNodeKey here). */
public interface LayoutNodeHolder {
}
