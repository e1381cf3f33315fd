package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Compose's operation error context: the slots recorded per group key, and extra entries. */
public final class OperationState {
    public final HashMap<Integer, List> slots = new HashMap<>();
    public final HashMap<Object, Object> extras = new HashMap<>();

    public List slotsFor(Integer key) {
        List list = slots.get(key);
        return list != null ? list : new ArrayList();
    }

    public Map extras() {
        return extras;
    }
}
