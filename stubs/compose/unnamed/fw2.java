package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy under its obfuscated name. */
public final class fw2 {
    public static gw2 a(Object arrangement, Object alignment, ga1 composer, int changed) {
        return new gw2(arrangement, alignment);
    }
}
