package unnamed;

/** Stand-in for Compose's Selection (obfuscated name): start anchor a, end anchor b. */
public final class r63 {
    public final Object a;
    public final Object b;

    public r63(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
