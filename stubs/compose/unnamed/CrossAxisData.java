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

    /** Start (or end in right-to-left), centre and end alignments by bias -1, 0, 1. */
    public static Alignment bias(float bias) {
        return (size, space, direction) -> {
            float b = direction == LayoutDirection.Rtl ? -bias : bias;
            return Math.round((space - size) / 2.0F * (1.0F + b));
        };
    }
}
