// Stands in for the camera configuration a CaptureHelper (mode 9) is built from.
package unnamed;

public interface ConfigSource {
}
