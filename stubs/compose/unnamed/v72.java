package unnamed;

/** Stand-in for Kotlin's coerceIn under an obfuscated name. */
public final class v72 {
    public static int f(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float e(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
