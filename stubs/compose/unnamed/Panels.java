package unnamed;

/**
 * Stand-in for Compose Material's TopAppBar-like panel: a row node with its title and actions;
 * colours are left unused and the content composes after them.
 */
public final class Panels {
    public static void panel(UiModifier modifier, Object title, Object actions, Object action, long containerColor,
            long contentColor, long titleColor, long actionColor, Object content, Object composer, int changed) {
        Widgets.group(composer, "row", modifier, null, true, null, null, new Object[]{title, actions, content});
    }
}
