package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for Compose's path of a slot table position: the group keys from the root down, then the slot index if any. */
public final class SlotPaths {
    public static ArrayList pathTo(SlotCursor cursor, int group, Integer slot) {
        ArrayList<Object> path = new ArrayList<>();
        for (int g = group; g >= 0; g = cursor.parent(g)) {
            path.add(cursor.groupKey(g));
        }
        Collections.reverse(path);
        if (slot != null) {
            path.add(slot);
        }
        return path;
    }
}
