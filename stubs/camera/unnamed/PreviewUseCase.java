// Stands in for CameraX's Preview on the stand-in camera: there are no frames, so nothing is shown.
package unnamed;

public final class PreviewUseCase extends UseCase {
    public Object surfaceProvider;

    public final void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }

    public final void refresh() {
    }
}
