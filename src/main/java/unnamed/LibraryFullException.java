package unnamed;

import java.io.IOException;

/** The library holds as many containers as it may. */
public final class LibraryFullException extends IOException {
    public LibraryFullException() {
        super("library full");
    }
}
