package unnamed;

/** Stand-in for Compose's content-capture event type under an invented name. */
public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
