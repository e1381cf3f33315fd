package unnamed;

import java.io.IOException;

/** An errno the worker answered with (its reply status is -errno). */
public final class ConflictException extends IOException {
    public final int errno;

    public ConflictException(int errno) {
        super("worker errno " + errno);
        this.errno = errno;
    }
}
