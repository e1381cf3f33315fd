package unnamed;

/**
 * Session state of the app. Ordinals matter: SessionService picks its notification title by them
 * (1 unlocking, 4 a running job).
 */
public enum LockState {
    Locked,
    Unlocking,
    Open,
    Locking,
    Working
}
