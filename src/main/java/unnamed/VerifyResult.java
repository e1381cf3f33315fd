package unnamed;

/** Outcome of reading an exported copy back: the same bytes, different bytes, or the check was cancelled. */
public enum VerifyResult {
    Verified,
    Unverified,
    Cancelled
}
