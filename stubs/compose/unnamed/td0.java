package unnamed;

/** Stand-in for ComposeUiNode.Companion under its obfuscated name (see UiNodeSetters). */
public final class td0 {
    public static final FontChoice b = FontChoice.DEFAULT;
    public static final NodeSetter d = UiNodeSetters.setModifier;
    public static final NodeSetter e = UiNodeSetters.setLocals;
    public static final NodeSetter f = UiNodeSetters.setMeasurePolicy;
    public static final NodeSetter g = UiNodeSetters.setKeyHash;
}
