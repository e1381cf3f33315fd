package unnamed;

/** Stand-in for Compose foundation's maybeCachedBoxMeasurePolicy under another invented name. */
public final class Dimens {
    public static Measurement measure(Object alignment, boolean propagateMinConstraints) {
        return new Measurement(alignment);
    }
}
