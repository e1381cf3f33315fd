package unnamed;

/** The capture screen: chooser, secure photo preview, secure video. */
public enum CaptureLaunchMode {
    Chooser,
    Secure,
    SecureVideo
}
