// Stands in for camera-pipe's CameraMetadata (pz is its obfuscated name); statics is its companion.
package unnamed;

public interface CameraMetadata extends pz {
    CameraMetadataStatics statics = new CameraMetadataStatics(null);
}
