package unnamed;

/** Stand-in for Compose foundation's ColumnMeasurePolicy (see LayoutPolicy). */
public final class SurfaceParams extends LayoutPolicy {
    public SurfaceParams(Object arrangement, Object alignment) {
        super(COLUMN, arrangement, alignment);
    }
}
