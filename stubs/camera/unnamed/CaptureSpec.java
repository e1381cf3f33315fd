// Stands in for CameraX's SurfaceConfig: format class (kind), size class and stream use case (mode).
package unnamed;

import android.graphics.ImageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CaptureSpec {
    public static final ConfigOption DEFAULT_OPTION = ConfigOption.DEFAULT;
    /** Format to format class; formats not listed are PRIV. */
    public static final HashMap LEVELS_BY_FORMAT = new HashMap();
    /** Size classes with a fixed size, in rank order. */
    public static final List<ResolutionLevel> SIZED_LEVELS = Arrays.asList(ResolutionLevel.VGA, ResolutionLevel.S720P_16_9, ResolutionLevel.S1440P_4_3);

    static {
        LEVELS_BY_FORMAT.put(ImageFormat.YUV_420_888, CaptureLevel.YUV);
        LEVELS_BY_FORMAT.put(ImageFormat.JPEG, CaptureLevel.JPEG);
        LEVELS_BY_FORMAT.put(ImageFormat.JPEG_R, CaptureLevel.JPEG_R);
        LEVELS_BY_FORMAT.put(ImageFormat.RAW_SENSOR, CaptureLevel.RAW);
    }

    public final CaptureLevel kind;
    public final ResolutionLevel size;
    public final ConfigOption mode;

    public CaptureSpec(CaptureLevel kind, ResolutionLevel size, ConfigOption mode) {
        this.kind = kind;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaptureSpec && ((CaptureSpec) o).kind == this.kind && ((CaptureSpec) o).size == this.size
                && ((CaptureSpec) o).mode == this.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.kind, this.size, this.mode);
    }
}
