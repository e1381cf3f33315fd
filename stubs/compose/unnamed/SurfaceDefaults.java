package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy under another invented name. */
public final class SurfaceDefaults {
    public static SurfaceParams columnPolicy(Object arrangement, Object alignment, Object content, int changed) {
        return new SurfaceParams(arrangement, alignment);
    }
}
