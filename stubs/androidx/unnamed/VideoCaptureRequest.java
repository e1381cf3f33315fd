package unnamed;

import android.net.Uri;

/** Input of the device video capture contract (ResultContract tag 7): where to write, and the limits. */
public final class VideoCaptureRequest {
    public final Uri output;
    public final int durationLimitSeconds;
    public final long sizeLimitBytes;

    public VideoCaptureRequest(Uri output, int durationLimitSeconds, long sizeLimitBytes) {
        this.output = output;
        this.durationLimitSeconds = durationLimitSeconds;
        this.sizeLimitBytes = sizeLimitBytes;
    }
}
