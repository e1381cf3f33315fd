// Stands in for Compose's ChangeList Operation: how many ints and objects it records, run against the slot table.
package unnamed;

public abstract class OperationBase {
    public final int ints;
    public final int objects;
    public final int flags;

    public OperationBase(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public void execute(SlotTableContext arguments, GroupWriter applier, SlotTable writer, Anchor2 rememberManager, OperationState state) {
    }
}
