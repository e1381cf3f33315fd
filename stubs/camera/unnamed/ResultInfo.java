// Stands in for CameraX's CameraCaptureFailure: the reason code.
package unnamed;

public final class ResultInfo {
    public final int reason;

    public ResultInfo(int reason) {
        this.reason = reason;
    }
}
