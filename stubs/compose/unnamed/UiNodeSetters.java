package unnamed;

/** Stand-in for ComposeUiNode.Companion (also NodeSetters): the node factory and setters. */
public final class UiNodeSetters {
    public static final FontChoice factory = FontChoice.DEFAULT;
    public static final FontChoice CONSTRUCTOR = FontChoice.DEFAULT;
    public static final NodeSetter setMeasurePolicy = new NodeSetter((byte) 0);
    public static final NodeSetter setLocals = new NodeSetter((byte) 1);
    public static final NodeSetter setKeyHash = new NodeSetter((byte) 2);
    public static final NodeSetter applyKeyHash = new NodeSetter((byte) 3);
    public static final NodeSetter setModifier = new NodeSetter((byte) 4);
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = setLocals;
    public static final NodeSetter SET_KEY_HASH = setKeyHash;
    public static final NodeSetter SET_MODIFIER = setModifier;
}
