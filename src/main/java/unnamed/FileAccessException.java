package unnamed;

import java.io.IOException;

/** A capture file operation failed for a reason other than a worker conflict. */
public final class FileAccessException extends IOException {
    public FileAccessException(Throwable cause) {
        super(cause);
    }
}
