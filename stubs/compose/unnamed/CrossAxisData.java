package unnamed;

/** Stand-in for Compose foundation's CrossAxisAlignment as row/column parent data holds it. */
public final class CrossAxisData {
    public final Alignment alignment;

    public CrossAxisData(Alignment alignment) {
        this.alignment = alignment;
    }

    /** Where a child of the given size goes in the cross-axis space. */
    public interface Alignment {
        int align(int size, int space, LayoutDirection direction);
    }
}
