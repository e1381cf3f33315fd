// Stands in for CameraX's VideoEncoderConfig.Builder.
package unnamed;

import android.util.Size;

public final class EncoderSettingsBuilder {
    public String mimeType;
    public int profile;
    public TimebaseValue inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpaceSetting dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int keyFrameInterval;
    public int bitrate;

    public final EncoderSettings build() {
        // Unset int fields pass here as 0, whereas CameraX's builder rejects them as missing.
        if (this.mimeType == null || this.inputTimebase == null || this.resolution == null || this.dataSpace == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new EncoderSettings(this);
    }
}
