// Stands in for CameraX's ImageInfo: timestamp and rotation of a captured image.
package unnamed;

public final class ImageInfo {
    public final long timestamp;
    public final int rotationDegrees;

    public ImageInfo(long timestamp, int rotationDegrees) {
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }
}
