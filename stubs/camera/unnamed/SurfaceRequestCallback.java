// Stands in for CameraX's SurfaceViewImplementation.SurfaceRequestCallback: hands the view's surface
// to the current surface request once the sizes agree.
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceRequestCallback {
    public final SurfaceViewPreview owner;
    public SurfaceRequestInfo surfaceRequest;
    public SurfaceTask surfaceListener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    public boolean skipNextRequest;

    public SurfaceRequestCallback(SurfaceViewPreview owner) {
        this.owner = owner;
    }

    public final void cancelPreviousRequest() {
        if (this.surfaceRequest != null && !this.surfaceProvided) {
            this.surfaceRequest.willNotProvideSurface();
        }
        this.surfaceRequest = null;
    }

    public final boolean tryToComplete() {
        Surface surface = this.owner.surfaceView.getHolder().getSurface();
        if (this.surfaceProvided || this.surfaceRequest == null || this.targetSize == null
                || !this.targetSize.equals(this.currentSize) || surface == null || !surface.isValid()) {
            return false;
        }
        this.surfaceRequest.completer.set(surface);
        this.surfaceProvided = true;
        return true;
    }
}
