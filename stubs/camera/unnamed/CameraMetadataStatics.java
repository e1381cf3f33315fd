// Stands in for camera-pipe's static-metadata wrapper and its companion: of() wraps a camera's metadata.
package unnamed;

public final class CameraMetadataStatics {
    public final CameraMetadata metadata;

    public CameraMetadataStatics(CameraMetadata metadata) {
        this.metadata = metadata;
    }

    public static CameraMetadataStatics of(CameraMetadata metadata) {
        return new CameraMetadataStatics(metadata);
    }
}
