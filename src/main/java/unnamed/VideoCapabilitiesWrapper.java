/*
 * Adapts the platform MediaCodecInfo.VideoCapabilities to the tx3 interface. The u0 superclass
 * resolves the codec capabilities for the codec and string, and the constructor keeps their video
 * capabilities for every later query. Each getter delegates to the platform object, and the Range
 * getters null-check its result before returning it. The per-dimension queries rethrow any failure
 * as IllegalArgumentException.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

public final class VideoCapabilitiesWrapper extends u0 implements tx3 {
    public static final ux3 FACTORY = new ux3();
    public final MediaCodecInfo.VideoCapabilities videoCapabilities;

    public VideoCapabilitiesWrapper(MediaCodecInfo mediaCodecInfo, String str) {
        super(mediaCodecInfo, str);
        mediaCodecInfo.getClass();
        str.getClass();
        // Y is set by u0 and must hold CodecCapabilities; a codec with no video capabilities
        // returns null here and fails at vc.getClass with NullPointerException.
        MediaCodecInfo.VideoCapabilities vc = ((MediaCodecInfo.CodecCapabilities) this.Y).getVideoCapabilities();
        vc.getClass();
        this.videoCapabilities = vc;
    }

    @Override
    public final int getWidthAlignment() {
        return this.videoCapabilities.getWidthAlignment();
    }

    @Override
    public final Range getBitrateRange() {
        Range r = this.videoCapabilities.getBitrateRange();
        r.getClass();
        return r;
    }

    @Override
    public final Range getSupportedWidthsFor(int i) {
        // Any Throwable is normalized: an IllegalArgumentException, which the platform throws for
        // an unsupported height, passes through unchanged, and anything else is wrapped as the
        // cause of a new one, so callers catch a single type.
        try {
            Range r = this.videoCapabilities.getSupportedWidthsFor(i);
            r.getClass();
            return r;
        } catch (Throwable throwable) {
            IllegalArgumentException thrown;
            IllegalArgumentException illegal;
            if (throwable instanceof IllegalArgumentException) {
                thrown = (IllegalArgumentException) throwable;
            } else {
                thrown = null;
            }
            if (thrown == null) {
                illegal = new IllegalArgumentException(throwable);
            } else {
                illegal = thrown;
            }
            throw illegal;
        }
    }

    @Override
    public final Range getSupportedHeightsFor(int i) {
        // Uses the same normalization as getSupportedWidthsFor, but is keyed by width.
        try {
            Range r = this.videoCapabilities.getSupportedHeightsFor(i);
            r.getClass();
            return r;
        } catch (Throwable throwable) {
            IllegalArgumentException thrown;
            IllegalArgumentException illegal;
            if (throwable instanceof IllegalArgumentException) {
                thrown = (IllegalArgumentException) throwable;
            } else {
                thrown = null;
            }
            if (thrown == null) {
                illegal = new IllegalArgumentException(throwable);
            } else {
                illegal = thrown;
            }
            throw illegal;
        }
    }

    @Override
    public final int getHeightAlignment() {
        return this.videoCapabilities.getHeightAlignment();
    }

    @Override
    public final Range getSupportedWidths() {
        Range r = this.videoCapabilities.getSupportedWidths();
        r.getClass();
        return r;
    }

    @Override
    public final boolean isSizeSupported(int i, int i2) {
        return this.videoCapabilities.isSizeSupported(i, i2);
    }

    @Override
    public final boolean isSizeAlwaysValid() {
        // A constant true that does not depend on the codec; individual sizes are checked by
        // isSizeSupported.
        return true;
    }

    @Override
    public final Range getSupportedHeights() {
        Range r = this.videoCapabilities.getSupportedHeights();
        r.getClass();
        return r;
    }
}
