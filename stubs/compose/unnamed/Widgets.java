package unnamed;

/**
 * Stand-in for Compose foundation/Material pieces (fillMaxSize, Checkbox) and the one place where
 * this folder's components add their nodes to the runtime's node tree.
 */
public final class Widgets {
    public static UiModifier fill() {
        return SizeModifiers.FULL;
    }

    /** Checkbox(checked, onCheckedChange, modifier, ...): enabled only with an onCheckedChange. */
    public static void checkbox(boolean checked, EntryTransform onCheckedChange, UiModifier modifier, boolean flag, Object colors,
            Object composer, int changed) {
        leaf(composer, "checkbox", modifier, null, onCheckedChange != null, checked, onCheckedChange);
    }

    public static void field(Object composer, UiModifier modifier, String value, boolean enabled, boolean password,
            Object onValueChange, Object label, Object placeholder) {
        group(composer, "field", modifier, value, enabled, password, onValueChange, new Object[]{label, placeholder});
    }

    public static void leaf(Object composer, String kind, UiModifier modifier, String text, boolean enabled, Object value,
            Object action) {
        group(composer, kind, modifier, text, enabled, value, action, null);
    }

    /** content: a composable lambda, an Object[] of them (null ones skipped), or null. */
    public static void group(Object composer, String kind, UiModifier modifier, String text, boolean enabled,
            Object value, Object action, Object content) {
        ChangedContext c = (ChangedContext) composer;
        UiNode node = c.beginNode(kind);
        node.text = text;
        node.enabled = enabled;
        node.value = value;
        node.action = action instanceof Callback && !(action instanceof kotlin.jvm.functions.Function0)
                ? (kotlin.jvm.functions.Function0<Object>) ((Callback) action)::invoke : action;
        node.modifier = modifier;
        compose(content, c);
        c.endNode();
    }

    /**
     * Runs a content lambda inside the current node: a block taking a receiver scope gets none
     * (null), the others get (composer, 0). Object[] runs each non-null entry; null runs nothing.
     */
    public static void compose(Object content, Object composer) {
        if (content instanceof Object[]) {
            for (Object each : (Object[]) content) {
                compose(each, composer);
            }
            return;
        }
        Object inner = content instanceof Composer ? ((Composer) content).block : content;
        if (inner instanceof kotlin.jvm.functions.Function3 && !(inner instanceof kotlin.jvm.functions.Function2)) {
            ((kotlin.jvm.functions.Function3) content).invoke(null, composer, 0);
        } else if (content instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        }
    }
}
