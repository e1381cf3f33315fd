package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the coroutine FocusableNode launches on focus (tag 8): brings the node into view; nothing to scroll here. */
public final class NodeLaunchBlock implements Function2 {
    public final FocusCarrier node;
    public final byte tag;

    public NodeLaunchBlock(FocusCarrier node, Object continuation, byte tag) {
        this.node = node;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
