// Stands in for CameraX's SurfaceRequest: size, frame rate range, dynamic range, the completer that
// takes the surface and the status future of whether it was serviced.
package unnamed;

import android.util.Range;
import android.util.Size;

public final class SurfaceRequestInfo {
    public final Size resolution;
    public final Range frameRateRange;
    public final DynamicRangeSpec dynamicRange;
    public final FutureCompleter completer = newCompleter();
    public final FutureCompleter status = newCompleter();

    public SurfaceRequestInfo(Size resolution, Range frameRateRange, DynamicRangeSpec dynamicRange) {
        this.resolution = resolution;
        this.frameRateRange = frameRateRange;
        this.dynamicRange = dynamicRange;
    }

    private static FutureCompleter newCompleter() {
        FutureCompleter completer = new FutureCompleter();
        completer.future = new CompleterFuture(completer);
        return completer;
    }

    public final boolean willNotProvideSurface() {
        boolean declined = this.completer.setException(new IllegalStateException("Surface request will not complete."));
        this.status.set(Boolean.FALSE);
        return declined;
    }
}
