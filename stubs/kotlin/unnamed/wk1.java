package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under an obfuscated name that R8 merged it into: t
 * is compare.
 */
public final class wk1 {
    private wk1() {
    }

    public static int t(long first, long second) {
        return Long.compare(first, second);
    }
}
