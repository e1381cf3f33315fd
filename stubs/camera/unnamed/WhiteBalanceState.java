// Stands in for CameraX's CameraCaptureMetaData.AwbState.
package unnamed;

public enum WhiteBalanceState {
    UNKNOWN,
    CONVERGED
}
