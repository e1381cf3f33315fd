// Stands in for CameraX's EncodedData: one encoded buffer and its info.
package unnamed;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

public final class mx0 {
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public mx0(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.buffer = buffer;
        this.info = info;
    }
}
