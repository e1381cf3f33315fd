// Stands in for camera-pipe's OutputStream color space (a value class).
package unnamed;

public final class ColorSpaceSpec {
}
