package unnamed;

/** Stand-in under an obfuscated name for the text cursor handle's drawing; the plain renderer draws no handles, so the call leaves the canvas as it is. */
public final class s72 {
    private s72() {
    }

    public static void r(dt0 scope, long color, float thickness, float inset) {
    }
}
