// Stands in for CameraX's SurfaceViewImplementation: its view and surface request callback.
package unnamed;

import android.view.SurfaceView;

public final class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback requestCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.requestCallback = new SurfaceRequestCallback(this);
    }
}
