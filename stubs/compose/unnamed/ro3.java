package unnamed;

/** Stand-in for Compose's text layout (obfuscated name): one line at the origin. */
public final class ro3 {
    public final m42 b = new m42();

    public final float e(int line) {
        return 0.0f;
    }

    public final float f(int line) {
        return 0.0f;
    }
}
