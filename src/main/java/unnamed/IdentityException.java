package unnamed;

import java.io.IOException;

/** This device's sharing identity is unreadable, or was created before and is gone. */
public final class IdentityException extends IOException {
    public IdentityException() {
        super("This device's sharing identity could not be read. Confirm to create a new one; envelopes sealed for the old one can no longer be opened.");
    }
}
