package unnamed;

/** Stand-in for the composition locals a layout node resolves from its locals map (LocalDensity, LocalLayoutDirection, the node's measure policy key). */
public final class LocalKeys {
    public static final ContextKeyType DensityKey = new ContextKeyType(null, (byte) 0);
    public static final ContextKeyType LayoutDirectionKey = new ContextKeyType(LayoutDirection.Ltr, (byte) 0);
    public static final ContextKeyType MeasureKey = new ContextKeyType(null, (byte) 0);
}
