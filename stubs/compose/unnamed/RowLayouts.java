package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy. */
public final class RowLayouts {
    /**
     * A new policy each call; Compose remembers it across recompositions.
     */
    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Object content, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
