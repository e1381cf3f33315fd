package unnamed;

/** Secure: the app's own camera screen; Device: the device camera app writing through CaptureProvider. */
public enum CaptureMode {
    Secure,
    Device
}
