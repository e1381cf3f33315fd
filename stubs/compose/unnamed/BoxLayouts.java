package unnamed;

/** Stand-in for Compose foundation's maybeCachedBoxMeasurePolicy. */
public final class BoxLayouts {
    /**
     * Ignores propagateMinConstraints, which Compose's own Box measure policy honors.
     */
    public static LayoutPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, null, alignment);
    }
}
