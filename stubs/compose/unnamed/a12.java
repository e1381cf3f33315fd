package unnamed;

/** Stand-in for Compose Material's motion-scheme spec lookup under its obfuscated name. */
public final class a12 {
    public static xe3 N(u32 token, ga1 composer) {
        return new xe3();
    }
}
