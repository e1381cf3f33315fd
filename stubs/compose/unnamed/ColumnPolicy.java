package unnamed;

/** Stand-in for Compose foundation's ColumnMeasurePolicy (see LayoutPolicy). */
public final class ColumnPolicy extends LayoutPolicy {
    public ColumnPolicy(Object arrangement, Object alignment) {
        super(COLUMN, arrangement, alignment);
    }
}
