package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy under another invented name. */
public final class Backgrounds {
    public static Background create(Object arrangement, Object alignment, Object composer, int changed) {
        return new Background(arrangement, alignment);
    }
}
