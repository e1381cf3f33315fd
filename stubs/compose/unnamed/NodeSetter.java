package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for ComposeUiNode's setters (SetMeasurePolicy, SetModifier, SetCompositeKeyHash...):
 * invoke(node, value) hands the value to UiNode.put, which keeps what the renderer uses.
 */
public final class NodeSetter implements Function2<Object, Object, Object>, KeyHashSetter, df {
    public final byte tag;

    public NodeSetter(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object node, Object value) {
        if (node instanceof UiNode) {
            ((UiNode) node).put(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
