package unnamed;

/** Stand-in for Compose UI's ToggleableState under its obfuscated name. */
public enum tq3 {
    On,
    Off,
    Indeterminate;
}
