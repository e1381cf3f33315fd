// Stands in for CameraX's ImageInfo interface, of which MetadataImageInfo is the kind carrying capture results.
package unnamed;

public interface ImageConfig {
}
