// Stands in for camera-pipe's metadata key set.
package unnamed;

public final class ak {
}
