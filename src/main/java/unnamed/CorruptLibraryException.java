package unnamed;

import java.io.IOException;

/** library.json parsed but its entries break the library's rules. */
public final class CorruptLibraryException extends IOException {
    public CorruptLibraryException(String message) {
        super(message);
    }
}
