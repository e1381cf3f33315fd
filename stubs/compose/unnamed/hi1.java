package unnamed;

/** Stand-in for Kotlin's check failure under an obfuscated name: b throws IllegalStateException. */
public final class hi1 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
