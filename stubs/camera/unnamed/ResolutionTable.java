// Stands in for CameraX's SurfaceSizeDefinition: the reference sizes of a camera, by format for
// the per-format ones. The stand-in camera's sizes are 640x480 (VGA), 1280x720 (preview, record)
// and 1920x1440 (maximum).
package unnamed;

import android.util.Size;
import java.util.LinkedHashMap;

public final class ResolutionTable {
    public Size vgaSize = new Size(640, 480);
    public Size previewSize = new Size(1280, 720);
    public Size recordSize = new Size(1280, 720);
    public final LinkedHashMap maximumSizes = new LinkedHashMap();
    public final LinkedHashMap ultraMaximumSizes = new LinkedHashMap();
    public final LinkedHashMap s720pSizes = new LinkedHashMap();
    public final LinkedHashMap s1440pSizes = new LinkedHashMap();
}
