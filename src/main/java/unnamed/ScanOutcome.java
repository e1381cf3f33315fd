package unnamed;

import java.util.Collections;
import java.util.List;

/** What a rescan publishes: the entries, whether the library is degraded (read-only), the count library.json allows, and the entries whose files could not be read. */
public final class ScanOutcome {
    public final List entries;
    public final boolean degraded;
    public final int limit;
    public final List unreadable;

    public ScanOutcome(List entries, boolean degraded, int limit, List unreadable) {
        this.entries = entries;
        this.degraded = degraded;
        this.limit = limit;
        this.unreadable = unreadable;
    }

    public ScanOutcome(List entries, boolean degraded, int limit) {
        this(entries, degraded, limit, Collections.emptyList());
    }
}
