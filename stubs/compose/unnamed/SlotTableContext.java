// Stands in for Compose's OperationArgsContainer: the ints and objects one recorded operation runs with.
package unnamed;

public final class SlotTableContext {
    public final int[] ints;
    public final Object[] objects;

    public SlotTableContext(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public Object getObject(int index) {
        return objects[index];
    }
}
