/*
 * Mutable record of a recording's handle, whether it finished and a nanosecond timestamp.
 */
package unnamed;

public final class RecordingState extends RecordingBase {
    public StateHandle handle;
    public boolean finished;
    public long timestampNanos;
}
