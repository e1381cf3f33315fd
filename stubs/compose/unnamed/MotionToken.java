package unnamed;

/** Stand-in for Compose Material's MotionSchemeKeyTokens. */
public enum MotionToken {
    FastEffects,
    FastSpatial
}
