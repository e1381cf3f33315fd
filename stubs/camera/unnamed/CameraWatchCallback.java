// Stands in for CameraX's camera presence callback registered by a CameraWatcher.
package unnamed;

public final class CameraWatchCallback extends CameraAvailabilityCallback {
}
