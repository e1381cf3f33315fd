// Stand-in camera device: a captured still, a JPEG (ImageFormat.JPEG) in one plane, as CameraX's
// ImageCapture hands it to an in-memory callback.
package unnamed;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;
import java.nio.ByteBuffer;

public final class StillImage implements ag1, PlaneProxy {
    public final int width;
    public final int height;
    public final byte[] jpeg;
    public final ImageInfo info = new ImageInfo(SystemClock.elapsedRealtimeNanos(), 0);
    public boolean closed;

    public StillImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.jpeg = StandInMedia.jpeg(width, height);
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return new PlaneProxy[]{this};
    }

    @Override
    public ImageInfo h() {
        return this.info;
    }

    /**
     * Always null in this stub, unlike a camera-backed CameraX ImageProxy, which wraps an
     * android.media.Image and returns it here.
     */
    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public synchronized void close() {
        this.closed = true;
    }

    @Override
    public synchronized ByteBuffer getBuffer() {
        if (this.closed) {
            throw new IllegalStateException("Image is already closed");
        }
        return ByteBuffer.wrap(this.jpeg).asReadOnlyBuffer();
    }

    @Override
    public int getRowStride() {
        return 0;
    }

    @Override
    public int getPixelStride() {
        return 0;
    }
}
