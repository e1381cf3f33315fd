// Stands in for CameraX's main-thread surface updater.
package unnamed;

public final class SurfaceUpdaterImpl extends SurfaceUpdater {
}
