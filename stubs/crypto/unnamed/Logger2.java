// Stands in for outlined throw helpers: fail is an argument check, warn and b report I/O and state failures.
package unnamed;

import java.io.IOException;

public final class Logger2 {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IOException, undeclared. */
    public static void warn(String message) {
        Logger2.<RuntimeException>sneaky(new IOException(message));
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
