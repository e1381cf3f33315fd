// Stands in for an androidx keyed store: entries by key, guarded by lock.
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedCache {
    public final Object lock = new Object();
    public final LinkedHashMap entries = new LinkedHashMap();
}
