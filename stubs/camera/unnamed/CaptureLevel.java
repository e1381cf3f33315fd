// Stands in for CameraX's SurfaceConfig.ConfigType: the stream format class.
package unnamed;

public enum CaptureLevel {
    PRIV, YUV, JPEG, JPEG_R, RAW
}
