// Stands in for CameraX's feature type keys.
package unnamed;

public enum ImageFormatKey {
    DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT
}
