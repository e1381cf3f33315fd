/*
 * Abstracts an image reader: size, format, capacity, output Surface, image acquisition, and an
 * availability listener run on a given Executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {

    void close();

    ag1 acquireLatestImage();

    Surface getSurface();

    int getImageFormat();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageListener listener, Executor executor);

    int getMaxImages();

    int getWidth();

    int getHeight();

    ag1 acquireNextImage();
}
