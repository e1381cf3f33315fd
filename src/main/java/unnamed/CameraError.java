/*
 * Status value wrapping the last camera failure, which may be null; two instances compare by that
 * failure and hash by its integer code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraError implements CameraStatus {
    public final CameraFailure lastError;

    public CameraError(CameraFailure lastError) {
        this.lastError = lastError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraError)) {
            return false;
        }
        CameraError other = (CameraError) o;
        // Intrinsics.areEqual is null-safe, so two errors whose failures are both null count as
        // equal.
        if (!Intrinsics.areEqual(lastError, other.lastError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraFailure lastError = this.lastError;
        // A null failure hashes to 0.
        if (lastError == null) {
            return 0;
        }
        return Integer.hashCode(lastError.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + lastError + ")";
    }
}
