package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Compose's SlotTable, read off ChangedContext's group tree after each pass: groups
 * in pre-order, five ints each (key, 1 if a node group, parent, size with its subtree, first slot),
 * with their remembered slots and nodes.
 */
public final class SlotStore {
    public final int[] groups;
    public final int groupsSize;
    public final Object[] slots;
    public final int slotsSize;
    public final Object[] nodes;

    SlotStore(ChangedContext.Group root) {
        ArrayList<ChangedContext.Group> order = new ArrayList<>();
        ArrayList<Integer> parents = new ArrayList<>();
        walk(root, -1, order, parents);
        groupsSize = order.size();
        groups = new int[groupsSize * 5];
        nodes = new Object[groupsSize];
        ArrayList<Object> all = new ArrayList<>();
        for (int i = 0; i < groupsSize; i++) {
            ChangedContext.Group g = order.get(i);
            groups[i * 5] = g.key;
            groups[i * 5 + 1] = g.isNode ? 1 : 0;
            groups[i * 5 + 2] = parents.get(i);
            groups[i * 5 + 4] = all.size();
            nodes[i] = g.node;
            all.addAll(g.slots);
        }
        for (int i = groupsSize - 1; i >= 0; i--) {
            groups[i * 5 + 3]++;
            int parent = groups[i * 5 + 2];
            if (parent >= 0) {
                groups[parent * 5 + 3] += groups[i * 5 + 3];
            }
        }
        slots = all.toArray();
        slotsSize = slots.length;
    }

    private static void walk(ChangedContext.Group g, int parent, ArrayList<ChangedContext.Group> order, ArrayList<Integer> parents) {
        int index = order.size();
        order.add(g);
        parents.add(parent);
        for (ChangedContext.Group k : g.kids) {
            walk(k, index, order, parents);
        }
    }

    public SlotCursor openReader() {
        return new SlotCursor(this);
    }
}
