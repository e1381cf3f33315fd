package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Compose's Operations: changes recorded to be applied later. This runtime applies
 * changes as it composes, so the list stays empty unless a caller adds to it; measure runs and
 * clears it.
 */
public final class MeasureDelegate {
    public final ArrayList<Runnable> operations = new ArrayList<>();

    public void measure(GroupWriter applier, NodeTable slots, Anchor2 rememberManager, OperationState errorContext) {
        ArrayList<Runnable> run = new ArrayList<>(operations);
        operations.clear();
        for (Runnable op : run) {
            op.run();
        }
    }
}
