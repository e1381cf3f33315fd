package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's Modifier (also called h32, OwnerNode, ModifierChain in the files): an
 * ordered chain of elements, which a layout node keeps (NodePart). Elements are ModifierElement; two chains join in a ChainedTransform.
 */
public interface UiModifier extends NodePart {
    default Object foldIn(ComposeFunction op, Object initial) {
        return ((Function2) op).invoke(initial, this);
    }

    default boolean all(ErrorCallback predicate) {
        return Boolean.TRUE.equals(((Function1) predicate).invoke(this));
    }

    /** Set on a layout node: kept there, and a tap on the node runs its click, toggle or select. */
    @Override
    default void applyTo(UiNode node) {
        node.modifier = this;
        Runnable click = Modifiers.clickAction(this);
        node.action = click == null ? null : (Function0) () -> {
            click.run();
            return kotlin.Unit.INSTANCE;
        };
    }

    default UiModifier then(UiModifier other) {
        if (other == EmptyModifier.INSTANCE) {
            return this;
        }
        return this == EmptyModifier.INSTANCE ? other : new ChainedTransform(this, other);
    }
}
