package unnamed;

/** Stand-in for Compose foundation's RowMeasurePolicy (see LayoutPolicy). */
public final class RowLayoutPolicy extends LayoutPolicy {
    public RowLayoutPolicy(Object arrangement, Object alignment) {
        super(ROW, arrangement, alignment);
    }
}
