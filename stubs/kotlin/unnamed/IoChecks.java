package unnamed;

import java.io.IOException;

/**
 * Stand-in for a Kotlin helper that fails with an IOException; like Kotlin it does not declare
 * the checked exception.
 */
public final class IoChecks {
    private IoChecks() {
    }

    public static void ioError(String message) {
        IoChecks.<RuntimeException>raise(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable t) throws T {
        throw (T) t;
    }
}
