package unnamed;

/** The capture that waits for the camera permission. */
public enum PendingCapture {
    SecurePhoto,
    SecureVideo,
    DevicePhoto,
    DeviceVideo
}
