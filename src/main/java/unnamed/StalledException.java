package unnamed;

import java.io.IOException;

/** A document provider stopped delivering data. */
public final class StalledException extends IOException {
    public StalledException(String message) {
        super(message);
    }
}
