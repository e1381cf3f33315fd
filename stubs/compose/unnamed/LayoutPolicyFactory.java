package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy under another invented name. */
public final class LayoutPolicyFactory {
    public static RowLayoutPolicy rowPolicy(Object arrangement, Object alignment, Object content, int changed) {
        return new RowLayoutPolicy(arrangement, alignment);
    }
}
