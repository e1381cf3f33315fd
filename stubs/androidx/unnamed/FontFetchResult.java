package unnamed;

import java.util.List;

/** Stands in for androidx.core's FontFamilyResult: the fonts (one FontSpec[] per request) or a certificate mismatch. */
public final class FontFetchResult {
    public final boolean certMismatch;
    public final List families;

    public FontFetchResult(boolean certMismatch, List families) {
        this.certMismatch = certMismatch;
        this.families = families;
    }
}
