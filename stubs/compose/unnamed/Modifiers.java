package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's modifier factory functions (padding, size, fill, scroll, clickable,
 * toggleable, selectable, semantics). Only what a tap does is used: clickAction gives it to the
 * renderer.
 */
public final class Modifiers {
    public static final EmptyModifier Companion = EmptyModifier.INSTANCE;
    public static final EmptyModifier DEFAULT = EmptyModifier.INSTANCE;

    public static UiModifier plain(UiModifier modifier, float a, float b, Object value) {
        return modifier.then(ModifierElement.plain(a, b, value));
    }

    public static UiModifier clickable(UiModifier modifier, boolean enabled, Object onClick) {
        return modifier.then(new ModifierElement(ModifierElement.CLICK, 0.0F, 0.0F, false, enabled, null, onClick));
    }

    /** toggleable$default: an enabled argument whose default bit is set counts as true. */
    public static UiModifier toggleable(UiModifier modifier, boolean value, boolean enabled, Object role, Object onValueChange, int defaults) {
        return modifier.then(new ModifierElement(ModifierElement.TOGGLE, 0.0F, 0.0F, value, enabled || (defaults & 2) != 0, role, onValueChange));
    }

    public static UiModifier selectable(UiModifier modifier, boolean selected, Object enabled, Object onClick, int defaults) {
        return modifier.then(new ModifierElement(ModifierElement.SELECT, 0.0F, 0.0F, selected, !Boolean.FALSE.equals(enabled), null, onClick));
    }

    /** selectable(selected, interactionSource, indication, enabled, role, onClick). */
    public static UiModifier selectable(UiModifier modifier, boolean selected, Object interaction, Object indication, boolean enabled,
            Object role, Object onClick) {
        return modifier.then(new ModifierElement(ModifierElement.SELECT, 0.0F, 0.0F, selected, enabled, role, onClick));
    }

    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Object properties) {
        return modifier.then(new ModifierElement(ModifierElement.SEMANTICS, 0.0F, 0.0F, mergeDescendants, true, properties, null));
    }

    public static UiModifier scroll(UiModifier modifier, Object state) {
        return modifier.then(new ModifierElement(ModifierElement.SCROLL, 0.0F, 0.0F, false, true, state, null));
    }

    /** A modifier that runs block with what it is attached to (layout callbacks); kept, not run here. */
    public static UiModifier wrapWith(UiModifier modifier, Object block) {
        return modifier.then(ModifierElement.plain(0.0F, 0.0F, block));
    }

    /** Modifier.background(shape, colour producer) / drawBehind(block): kept, not drawn. */
    public static UiModifier withBackground(UiModifier modifier, Object drawer) {
        return modifier.then(ModifierElement.plain(0.0F, 0.0F, drawer));
    }

    public static UiModifier withDrawing(UiModifier modifier, Object block) {
        return modifier.then(ModifierElement.plain(0.0F, 0.0F, block));
    }

    /** What tapping a node with this modifier does: null if it has no enabled click, toggle or select. */
    public static Runnable clickAction(UiModifier modifier) {
        Object[] found = new Object[1];
        collect(modifier, found);
        if (!(found[0] instanceof ModifierElement)) {
            return null;
        }
        ModifierElement e = (ModifierElement) found[0];
        return () -> {
            if (e.kind == ModifierElement.TOGGLE) {
                ((Function1) e.action).invoke(!e.flag);
            } else {
                ((Function0) e.action).invoke();
            }
        };
    }

    private static void collect(UiModifier modifier, Object[] found) {
        if (modifier instanceof ChainedTransform) {
            collect(((ChainedTransform) modifier).first, found);
            collect(((ChainedTransform) modifier).second, found);
        } else if (modifier instanceof ModifierElement) {
            ModifierElement e = (ModifierElement) modifier;
            if (e.enabled && e.action != null && e.kind >= ModifierElement.CLICK && e.kind <= ModifierElement.SELECT) {
                found[0] = e;
            }
        }
    }

    public static Object remember(Object content, Object fresh) {
        ChangedContext c = (ChangedContext) content;
        Object value = c.rememberedValue();
        if (value == EmptyHolder.EMPTY) {
            value = fresh;
            c.updateRememberedValue(value);
        }
        return value;
    }
}
