// Stands in for CameraX's ImageProxy: one captured image with its planes; close() releases it.
package unnamed;

import android.media.Image;

public interface ag1 extends AutoCloseable {
    int getWidth();

    int getHeight();

    int getFormat();

    PlaneProxy[] getPlanes();

    ImageInfo h();

    Image getImage();

    @Override
    void close();
}
