package unnamed;

import java.io.IOException;

/** Thrown when a copy, create or provider request is cancelled or its target went away (FileImporter.ensureNotCancelled). */
public final class CancelledException extends IOException {
    public CancelledException() {
        super("cancelled");
    }
}
