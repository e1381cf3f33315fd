// Stands in for CameraX's GroupableFeature: a() is its feature type.
package unnamed;

public abstract class FeatureBase {
    public abstract ImageFormatKey a();
}
