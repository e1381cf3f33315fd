package unnamed;

/** Stand-in for Kotlin's generated hashCode step under an obfuscated name: b(h, m, v) = (h + hash(v)) * m. */
public final class gh0 {
    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
