/*
 * Describes one output stream by index, format, size and physical camera id, with optional dynamic
 * range, color space, frame rate and sensor specs, plus a mutable lastSession. isHardwareSupported
 * decides support from the two frame rate specs alone, and toString labels the output by its
 * index.
 */
package unnamed;

import android.util.Size;

public final class OutputConfig {
    /**
     * The only mutable field; the constructor leaves it null.
     */
    public OutputSession lastSession;
    public final int outputIndex;
    public final Size resolution;

    public final int format;
    public final String physicalId;
    public final DynamicRangeSpec dynamicRange;
    public final ColorSpaceSpec colorSpace;
    public final FrameRateSpec frameRate;
    public final SensorSpec sensorType;
    public final FrameRateRangeSpec frameRateRange;

    public OutputConfig(int outputIndex, int format, SensorSpec sensorType, ColorSpaceSpec colorSpace, DynamicRangeSpec dynamicRange, FrameRateSpec frameRate, FrameRateRangeSpec frameRateRange, Size resolution, String physicalId) {
        this.outputIndex = outputIndex;
        this.format = format;
        this.sensorType = sensorType;
        this.dynamicRange = dynamicRange;
        this.colorSpace = colorSpace;
        this.frameRate = frameRate;
        this.frameRateRange = frameRateRange;
        this.resolution = resolution;
        this.physicalId = physicalId;
        // These calls throw NullPointerException for a null resolution or physicalId, so such an
        // object is never returned to the caller.
        resolution.getClass();
        physicalId.getClass();
    }

    /**
     * Returns false only when frameRate is set and matches none of 0, 1 and 3, and frameRateRange
     * is also set and matches neither 0 nor 1. A missing spec on either side counts as supported,
     * so a rate matching none of 0, 1 and 3 with a null range still returns true.
     */
    public final boolean isHardwareSupported() {
        FrameRateSpec rate = this.frameRate;
        if (rate != null) {
            long j = rate.value;
            if (!FrameRateSpec.matches(j, 0L) && !FrameRateSpec.matches(j, 1L) && !FrameRateSpec.matches(j, 3L)) {
                FrameRateRangeSpec range = this.frameRateRange;
                if (range != null) {
                    long j2 = range.value;
                    if (!FrameRateRangeSpec.matches(j2, 0L) && !FrameRateRangeSpec.matches(j2, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return StringConcat.concatInt("Output-", this.outputIndex);
    }
}
