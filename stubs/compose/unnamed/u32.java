package unnamed;

/** Stand-in for Compose Material's MotionSchemeKeyTokens under its obfuscated name. */
public enum u32 {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects;
}
