// Stands in for CameraX's VideoEncoderConfigVideoProfileResolver: the profile's settings scaled to the surface size.
package unnamed;

import android.util.Range;
import android.util.Size;

public final class ProfileConfigResolver implements ConfigSupplier {
    public String mimeType;
    public TimebaseValue timebase;
    public VideoSpecSettings videoSpec;
    public Size surfaceSize;
    public EncoderProfile profile;
    public DynamicRangeSpec dynamicRange;
    public Range frameRateRange;

    @Override
    public Object get() {
        int rate = this.frameRateRange != null ? (Integer) this.frameRateRange.getUpper() : this.profile.frameRate;
        long pixels = (long) this.surfaceSize.getWidth() * this.surfaceSize.getHeight();
        long profilePixels = Math.max(1L, (long) this.profile.width * this.profile.height);
        // The bitrate scales by pixel area only; CameraX also scales it by frame rate and bit
        // depth, then clamps it.
        int bitrate = (int) Math.max(1L, this.profile.bitrate * pixels / profilePixels);
        return DefaultConfigResolver.settings(this.mimeType, this.timebase, this.surfaceSize, rate, bitrate);
    }
}
