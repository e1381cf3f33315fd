// Stands in for CameraX's ImageProxy as ring buffers take it: an image with its capture info.
package unnamed;

public interface ImageFrame extends ag1 {
    ImageConfig getInfo();
}
