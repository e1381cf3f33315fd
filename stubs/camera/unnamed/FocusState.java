// Stands in for CameraX's CameraCaptureMetaData.AfState.
package unnamed;

public enum FocusState {
    UNKNOWN,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
