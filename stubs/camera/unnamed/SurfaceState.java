// Stands in for the SurfaceTexture a CameraX TextureView preview renders to.
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceState {
    public final SurfaceTexture texture;

    public SurfaceState(SurfaceTexture texture) {
        this.texture = texture;
    }
}
