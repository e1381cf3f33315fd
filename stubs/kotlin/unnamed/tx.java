package unnamed;

/**
 * Stand-in for a class that R8 merged under an obfuscated name: q is kotlin.io's closeFinally
 * (see Closer2), G tells whether a 4x4 matrix given as 16 floats is the identity.
 */
public final class tx {
    private tx() {
    }

    public static void q(AutoCloseable resource, Throwable cause) {
        Closer2.closeFinally(resource, cause);
    }

    public static boolean G(float[] values) {
        if (values.length < 16) {
            return false;
        }
        for (int i = 0; i < 16; i++) {
            if (values[i] != (i % 5 == 0 ? 1.0f : 0.0f)) {
                return false;
            }
        }
        return true;
    }
}
