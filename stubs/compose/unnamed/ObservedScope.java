package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's snapshot observer scope: events waiting to be applied, converters bound per key, and those collected for a change. */
public final class ObservedScope {
    public final List<Object> pendingEvents = new ArrayList<>();
    public final u52 bindings = new u52();
    public final v52 collected = new v52();
}
