package unnamed;

/** Stand-in for Compose foundation's BoxMeasurePolicy under another invented name (see LayoutPolicy). */
public final class Measurement extends LayoutPolicy {
    public Measurement(Object alignment) {
        super(BOX, null, alignment);
    }
}
