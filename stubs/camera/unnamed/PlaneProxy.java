// Stands in for CameraX's ImageProxy.PlaneProxy: one plane's bytes and strides.
package unnamed;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    ByteBuffer getBuffer();

    int getRowStride();

    int getPixelStride();
}
