// Stands in for camera-pipe's metadata of a logical camera: its physical camera ids and their metadata.
package unnamed;

import kotlin.Lazy;

public final class LogicalCameraMetadata implements CameraMetadata {
    public final Lazy physicalCameraIds;
    public final Provider metadataProvider;

    public LogicalCameraMetadata(Lazy physicalCameraIds, Provider metadataProvider) {
        this.physicalCameraIds = physicalCameraIds;
        this.metadataProvider = metadataProvider;
    }

    public interface Provider {
        CameraMetadata forCamera(String cameraId);
    }
}
