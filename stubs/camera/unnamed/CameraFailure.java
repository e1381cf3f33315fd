// Stands in for camera-pipe's CameraError value: the camera2 error code.
package unnamed;

public final class CameraFailure {
    public final int code;

    public CameraFailure(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraFailure && ((CameraFailure) o).code == this.code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public String toString() {
        return "CameraError(value=" + this.code + ")";
    }
}
