// Stands in for CameraX's SurfaceConfig.ConfigSize: size classes ordered by rank, some with a fixed size.
package unnamed;

import android.util.Size;

public enum ResolutionLevel {
    VGA(0, new Size(640, 480)), S720P_16_9(1, new Size(1280, 720)), PREVIEW(2, null), S1440P_4_3(3, new Size(1920, 1440)),
    RECORD(4, null), MAXIMUM(5, null), ULTRA_MAXIMUM(6, null), NOT_SUPPORT(7, null);

    public final int rank;
    public final Size size;

    ResolutionLevel(int rank, Size size) {
        this.rank = rank;
        this.size = size;
    }
}
