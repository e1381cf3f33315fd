package unnamed;

/** Stand-in for ComposeUiNode.Companion under another invented name (see UiNodeSetters). */
public final class NodeSetters {
    public static final FontChoice nodeFactory = FontChoice.DEFAULT;
    /**
     * Unlike Compose's setters, each one only passes its value to UiNode.put.
     */
    public static final NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
    public static final NodeSetter setLocalMap = UiNodeSetters.setLocals;
    public static final NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
    public static final NodeSetter keyHashApplier = UiNodeSetters.applyKeyHash;
    public static final NodeSetter setModifier = UiNodeSetters.setModifier;
}
