package unnamed;

/** The app's feature switches as state (off until set). */
public final class FeatureFlags {
    public static final LiveValue state = new LiveValue(new FeatureConfig(false));
}
