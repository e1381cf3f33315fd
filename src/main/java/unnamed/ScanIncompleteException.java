package unnamed;

import java.io.IOException;

/** The containers directory could not be read to the end when the library had to be rebuilt from it. */
public final class ScanIncompleteException extends IOException {
    public ScanIncompleteException(String message) {
        super(message);
    }
}
