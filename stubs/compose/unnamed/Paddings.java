package unnamed;

/** Stand-in for Compose foundation's padding modifier functions (and a column policy). */
public final class Paddings {
    public static UiModifier padding(UiModifier modifier, float all) {
        return Modifiers.plain(modifier, all, all, null);
    }

    /** columnMeasurePolicy under another invented name. */
    public static LayoutPolicy of(Object arrangement, Object alignment, Object composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }

    /** PaddingValues(all). */
    public static EdgeInsets all(float all) {
        return new EdgeInsets(all, all, all, all);
    }
}
