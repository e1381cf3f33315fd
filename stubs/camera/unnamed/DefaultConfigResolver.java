// Stands in for CameraX's VideoEncoderConfigDefaultResolver: settings from the mime type and size alone.
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

public final class DefaultConfigResolver implements ConfigSupplier {
    public final String mimeType;
    public final TimebaseValue timebase;
    public final VideoSpecSettings videoSpec;
    public final Size surfaceSize;
    public final DynamicRangeSpec dynamicRange;
    public final Range frameRateRange;

    public DefaultConfigResolver(String mimeType, TimebaseValue timebase, VideoSpecSettings videoSpec, Size surfaceSize,
            DynamicRangeSpec dynamicRange, Range frameRateRange) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.videoSpec = videoSpec;
        this.surfaceSize = surfaceSize;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }

    @Override
    public Object get() {
        int rate = this.frameRateRange != null ? (Integer) this.frameRateRange.getUpper() : 30;
        // 14 Mbit/s at 1080p30, scaled by area and frame rate.
        long bitrate = 14_000_000L * this.surfaceSize.getWidth() * this.surfaceSize.getHeight() / (1920 * 1080) * rate / 30;
        // videoSpec and dynamicRange go unused here, whereas CameraX's resolver clamps the bitrate
        // to the spec's range and scales it by bit depth.
        return settings(this.mimeType, this.timebase, this.surfaceSize, rate, (int) Math.max(1L, bitrate));
    }

    static EncoderSettings settings(String mime, TimebaseValue timebase, Size size, int rate, int bitrate) {
        EncoderSettingsBuilder b = new EncoderSettingsBuilder();
        b.mimeType = mime;
        b.profile = -1;
        b.inputTimebase = timebase;
        b.resolution = size;
        b.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        b.dataSpace = DataSpaceSetting.UNSPECIFIED;
        b.frameRate = rate;
        b.captureFrameRate = rate;
        b.keyFrameInterval = 1;
        b.bitrate = bitrate;
        return b.build();
    }
}
