/*
 * Holds a capture state that failed, made of a message and a retryable flag, and compares and
 * hashes by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements CaptureState {
    public final String message;
    public final boolean retryable;

    public Failed(String message, boolean retryable) {
        // Dereferences message, so a null argument fails with NullPointerException at
        // construction.
        message.getClass();
        this.message = message;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Failed) {
                Failed failed = (Failed) obj;
                if (Intrinsics.areEqual(message, failed.message) && retryable == failed.retryable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the message hash plus the flag hash, consistent with the two-field
        // equality.
        int hash = message.hashCode() * 31;
        return Boolean.hashCode(retryable) + hash;
    }

    @Override
    public final String toString() {
        return "Failed(message=" + message + ", retryable=" + retryable + ")";
    }
}
