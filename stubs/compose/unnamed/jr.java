package unnamed;

/** Stand-in for Compose foundation's maybeCachedBoxMeasurePolicy under its obfuscated name. */
public final class jr {
    public static n12 c(Object alignment, boolean propagateMinConstraints) {
        return new n12(alignment);
    }
}
