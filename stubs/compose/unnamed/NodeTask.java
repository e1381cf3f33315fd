package unnamed;

import kotlin.Unit;

/** Kind 11: reads a requester node's current value into its requester (RequesterNode, or its older form LinkedNodeImpl). */
public final class NodeTask implements Task {
    public final EventTarget node;
    public final byte kind;

    public NodeTask(EventTarget node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (node instanceof LinkedNodeImpl) {
            LinkedNodeImpl linked = (LinkedNodeImpl) node;
            linked.link.size = linked.computeSize();
        } else {
            RequesterNode requester = (RequesterNode) node;
            requester.requester.attachedValue = requester.currentValue();
        }
        return Unit.INSTANCE;
    }
}
