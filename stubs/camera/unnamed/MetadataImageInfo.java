// Stands in for CameraX's CameraCaptureResultImageInfo: the info of an image taken with a capture result.
package unnamed;

public final class MetadataImageInfo implements ImageConfig {
    public final CameraCaptureResult metadata;

    public MetadataImageInfo(CameraCaptureResult metadata) {
        this.metadata = metadata;
    }
}
