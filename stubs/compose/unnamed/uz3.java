package unnamed;

/** Stand-in for Compose animation's visibility thresholds by converter under its obfuscated name. */
public final class uz3 {
    public static final java.util.Map a = new java.util.HashMap();
}
