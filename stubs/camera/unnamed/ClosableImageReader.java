// Stands in for CameraX's AndroidImageReaderProxy: an image reader whose lock guards its closed flag.
package unnamed;

public abstract class ClosableImageReader implements ImageReaderProxy {
    public final Object lock = new Object();
    public boolean closed;
}
