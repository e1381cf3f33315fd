// Stands in for the camera-pipe session an output stream was last configured in.
package unnamed;

public final class OutputSession {
}
