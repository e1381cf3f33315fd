package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for ComposeUiNode.Constructor's type: a Function0 that makes a node (ChangedContext's
 * createNode uses the UiNode it gives). node(...) is materializeModifier under this name.
 */
public interface NodeFactory extends Function0<Object> {
    static UiModifier node(Object composer, UiModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
