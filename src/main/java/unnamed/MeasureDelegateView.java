/*
 * Measure node that forwards measurement, with all its arguments, to the MeasureDelegate it
 * creates at construction.
 */
package unnamed;

public final class MeasureDelegateView extends MeasureNodeBase {
    public final MeasureDelegate layoutDelegate;

    public MeasureDelegateView() {
        layoutDelegate = new MeasureDelegate();
    }

    public final void measure(GroupWriter host, NodeTable reader, Anchor2 slots, OperationState changedGroups) {
        layoutDelegate.measure(host, reader, slots, changedGroups);
    }
}
