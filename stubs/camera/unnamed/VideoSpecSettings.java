// Stands in for CameraX's VideoSpec: frame rate range and bitrate range it allows.
package unnamed;

import android.util.Range;

public final class VideoSpecSettings {
    public Range frameRate = new Range(30, 30);
    public Range bitrate = new Range(1, Integer.MAX_VALUE);
}
