package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy. */
public final class ColumnLayouts {
    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Object content, int changed) {
        // Builds a new policy on every call and ignores content and changed, unlike Compose, which
        // remembers the policy across recompositions.
        return new ColumnPolicy(arrangement, alignment);
    }
}
