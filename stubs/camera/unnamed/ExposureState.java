// Stands in for CameraX's CameraCaptureMetaData.AeState.
package unnamed;

public enum ExposureState {
    UNKNOWN,
    CONVERGED
}
