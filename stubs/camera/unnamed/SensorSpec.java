// Stands in for camera-pipe's OutputStream sensor pixel mode (a value class).
package unnamed;

public final class SensorSpec {
}
