package unnamed;

/** Stand-in for the observeReads block of FocusableNode (tag 22): reads the node's pinnable container into the ref. */
public final class NodeReadBlock implements Task {
    public final CapturePattern ref;
    public final FocusObserverNode node;

    public NodeReadBlock(CapturePattern ref, FocusObserverNode node, byte tag) {
        this.ref = ref;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        this.ref.value = this.node.container;
        return kotlin.Unit.INSTANCE;
    }
}
