// Stands in for CameraX's EncoderInfoImpl: a codec's info and its capabilities for one mime type (Y).
package unnamed;

import android.media.MediaCodecInfo;

public abstract class u0 {
    public final MediaCodecInfo X;
    public final Object Y;

    public u0(MediaCodecInfo codecInfo, String mimeType) {
        this.X = codecInfo;
        this.Y = codecInfo.getCapabilitiesForType(mimeType);
    }
}
