// Stands in for CameraX's VideoEncoderConfig.
package unnamed;

import android.util.Size;

public final class EncoderSettings {
    public final String mimeType;
    public final int profile;
    public final TimebaseValue inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    public final DataSpaceSetting dataSpace;
    public final int frameRate;
    public final int captureFrameRate;
    public final int keyFrameInterval;
    public final int bitrate;

    public EncoderSettings(EncoderSettingsBuilder b) {
        this.mimeType = b.mimeType;
        this.profile = b.profile;
        this.inputTimebase = b.inputTimebase;
        this.resolution = b.resolution;
        this.colorFormat = b.colorFormat;
        this.dataSpace = b.dataSpace;
        this.frameRate = b.frameRate;
        this.captureFrameRate = b.captureFrameRate;
        this.keyFrameInterval = b.keyFrameInterval;
        this.bitrate = b.bitrate;
    }
}
