package unnamed;

/** Stand-in for Compose's text layout result (obfuscated name); the plain renderer lays no text out, so positions map to themselves. */
public final class so3 {
    public final ro3 a = new ro3();

    /** translateDecorationToInnerCoordinates. */
    public final long d(long offset) {
        return offset;
    }
}
