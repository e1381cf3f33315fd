// Stands in for CameraX's VideoRecordEvent: Start, Status (about once a second) and Finalize, with
// the recording's duration and size so far; a Finalize carries error (0 = none) and its cause.
package unnamed;

public final class VideoRecordEvent {
    public static final int START = 0;
    public static final int STATUS = 1;
    public static final int FINALIZE = 2;
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_FILE_SIZE_LIMIT_REACHED = 2;

    public final int kind;
    public final long recordedDurationNanos;
    public final long numBytesRecorded;
    public final boolean audioEnabled;
    public final int error;
    public final Throwable cause;

    public VideoRecordEvent(int kind, long recordedDurationNanos, long numBytesRecorded, boolean audioEnabled,
            int error, Throwable cause) {
        this.kind = kind;
        this.recordedDurationNanos = recordedDurationNanos;
        this.numBytesRecorded = numBytesRecorded;
        this.audioEnabled = audioEnabled;
        this.error = error;
        this.cause = cause;
    }

    public final boolean hasError() {
        return this.error != ERROR_NONE;
    }
}
