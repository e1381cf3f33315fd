package unnamed;

/** Secure video recording: Starting until the recorder reports its start, Finishing after a stop. */
public enum RecordState {
    Idle,
    Starting,
    Recording,
    Finishing
}
