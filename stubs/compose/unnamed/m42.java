package unnamed;

/** Stand-in for Compose's multi-paragraph line metrics (obfuscated name): one line of no height. */
public final class m42 {
    public final int d(int offset) {
        return 0;
    }

    public final float f(int line) {
        return 0.0f;
    }

    public final float b(int line) {
        return 0.0f;
    }
}
