// Stands in for the base of CameraX's recording state records.
package unnamed;

public abstract class RecordingBase {
}
