package unnamed;

/** Confirmed once the capture file stands under its final name. */
public enum CaptureStatus {
    Preparing,
    Confirmed
}
