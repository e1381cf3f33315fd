package unnamed;

/** Stand-in for Compose foundation's ColumnMeasurePolicy under another invented name (see LayoutPolicy). */
public final class Background extends LayoutPolicy {
    public Background(Object arrangement, Object alignment) {
        super(COLUMN, arrangement, alignment);
    }
}
