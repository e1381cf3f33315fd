package unnamed;

/** A feature switch's value: enabled shows the launcher menu's optional item. */
public final class FeatureConfig {
    public final boolean enabled;

    public FeatureConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
