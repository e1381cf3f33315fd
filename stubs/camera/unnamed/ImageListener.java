// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package unnamed;

public interface ImageListener {
    void onImageAvailable(ImageReaderProxy reader);
}
