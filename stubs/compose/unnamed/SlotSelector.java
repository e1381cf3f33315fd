package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Lists the groups from a position to the end of its parent as Slots (position, node, key). */
public final class SlotSelector {
    public static List collect(SlotTable table, Object filter, int group, Object unused) {
        ArrayList<Slot> out = new ArrayList<>();
        SlotStore s = table.store;
        if (group < 0 || group >= s.groupsSize) {
            return out;
        }
        int parent = s.groups[group * 5 + 2];
        int end = parent < 0 ? s.groupsSize : parent + s.groups[parent * 5 + 3];
        for (int g = group; g < end; g++) {
            out.add(new Slot(g, s.nodes[g], s.groups[g * 5]));
        }
        return out;
    }
}
