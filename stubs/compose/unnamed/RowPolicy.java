package unnamed;

/** Stand-in for Compose foundation's RowMeasurePolicy (see LayoutPolicy). */
public final class RowPolicy extends LayoutPolicy {
    public RowPolicy(Object arrangement, Object alignment) {
        super(ROW, arrangement, alignment);
    }
}
