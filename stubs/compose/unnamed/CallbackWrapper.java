package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a Compose pointer-input handler lambda under an invented name (tag 3, the only one
 * callers build): runs the node's current suspend callback with the given scope.
 */
public final class CallbackWrapper implements Function2 {
    public final ActionDialog node;
    public final byte tag;

    public CallbackWrapper(ActionDialog node, byte tag) {
        this.node = node;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return node.callback.invoke(scope, continuation);
    }
}
