// Stands in for camera-pipe's camera graph context: a camera's id and metadata.
package unnamed;

public final class CameraContext {
    public final CameraIdentifier cameraId;
    public final CameraMetadata metadata;

    public CameraContext(CameraIdentifier cameraId, CameraMetadata metadata) {
        this.cameraId = cameraId;
        this.metadata = metadata;
    }
}
