// Stands in for a CameraX image-reader lambda: kind 2 tells the listener that the reader has an image.
package unnamed;

public final class ImageTask implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ImageTask(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ImageListener) this.second).onImageAvailable((ImageReaderProxy) this.first);
    }
}
