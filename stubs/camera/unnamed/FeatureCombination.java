// Stands in for CameraX's surface combination source: guaranteed tables or the feature combination table.
package unnamed;

public enum FeatureCombination {
    GUARANTEED_TABLE, FEATURE_COMBINATION_TABLE
}
