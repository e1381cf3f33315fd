// Stands in for CameraX's ForwardingImageProxy.OnImageCloseListener: told when an image closes.
package unnamed;

public interface l71 {
    void c(ag1 image);
}
