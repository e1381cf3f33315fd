// Stands in for CameraX's stream use case of a surface config (DEFAULT matches any).
package unnamed;

public enum ConfigOption {
    DEFAULT, PREVIEW, STILL_CAPTURE, VIDEO_RECORD, PREVIEW_VIDEO_STILL, VIDEO_CALL
}
