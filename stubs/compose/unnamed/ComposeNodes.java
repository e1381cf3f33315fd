package unnamed;

/**
 * Stand-in for Compose UI helpers DispatchLambda reaches: the current composition's modifier
 * additions (none here) and a focus-target Box that composes its content.
 */
public final class ComposeNodes {
    public static Object currentNode(Object composer) {
        return null;
    }

    public static UiModifier rememberNode(UiModifier modifier, Object node) {
        return modifier;
    }

    public static void focusTarget(UiModifier modifier, FocusRequester focusRequester, Object content, Object composer, int changed) {
        Widgets.group(composer, "box", modifier, null, true, null, null, content);
    }
}
