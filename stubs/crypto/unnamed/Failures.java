// Stands in for the outlined throw helpers (Kotlin's require/check/error and BouncyCastle's argument checks).
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class Failures {
    /** Throws IOException, undeclared. */
    public static void fail(String message) {
        Failures.<RuntimeException>sneaky(new IOException(message));
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failAssertion(String message) {
        throw new AssertionError(message);
    }

    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failStateObject(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void raise(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
