package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {

    void close();

    ImageProxy acquireLatestImage();

    Surface getSurface();

    int getImageFormat();

    void clearOnImageAvailableListener();

    /**
     * The listener is registered together with the executor it is paired with.
     */
    void setOnImageAvailableListener(ImageListener listener, Executor executor);

    int getMaxImages();

    int getWidth();

    int getHeight();

    ImageProxy acquireNextImage();
}
