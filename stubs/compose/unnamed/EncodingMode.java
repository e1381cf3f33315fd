package unnamed;

/** Stand-in for a Compose foundation mode enum under an invented name (compared by identity). */
public enum EncodingMode {
    DEFAULT
}
