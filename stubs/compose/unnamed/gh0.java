package unnamed;

/** Stand-in for Kotlin's generated hashCode step under an obfuscated name: b(h, m, v) = (h + hash(v)) * m. */
public final class gh0 {
    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Ends a transformed draw: restores the context's canvas and its size from before. */
    public static void v(hh drawContext, long previousSize) {
        drawContext.B().restore();
        drawContext.size = previousSize;
    }
}
