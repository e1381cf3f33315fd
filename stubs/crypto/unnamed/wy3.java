// Stands in for an outlined IOException throw.
package unnamed;

import java.io.IOException;

public final class wy3 {
    /** Throws IOException, undeclared. */
    public static void b(String message) {
        wy3.<RuntimeException>sneaky(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
