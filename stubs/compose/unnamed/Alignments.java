package unnamed;

/** Stand-in for Compose UI's Alignment constants and Arrangement constants (Top, CenterVertically, Start, TopStart). */
public final class Alignments {
    public static final VerticalPlacement rowVertical = new VerticalPlacement((byte) 0);
    public static final ColumnAlignment columnHorizontal = new ColumnAlignment((byte) 0);
    public static final RowAlignment CENTER_VERTICALLY = new RowAlignment((byte) 1);
    public static final RowArrangement ROW_START = new RowArrangement((byte) 0);
    public static final Object COLUMN_TOP = new SpacedArrangement(0.0F, null);
    public static final Object boxContent = new ColumnAlignment((byte) 1);
}
