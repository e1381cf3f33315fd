// Stands in for CameraX's StateObservable: observers with their executors and the current value.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ObservableStore {
    public final Map observers = new HashMap();
    public volatile StoreValue currentValue;
}
