package unnamed;

/**
 * Stand-in for Compose Material's AlertDialog: a dialog node whose icon, title, text, confirm and
 * dismiss slots compose inside it in that order; onDismiss is what dismissing it does.
 */
public final class Dialogs {
    public static void alert(Object onDismiss, Object confirmButton, UiModifier modifier, Object dismissButton, Object icon,
            Object title, Object text, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Object composer, int changed, int defaults) {
        Widgets.group(composer, "dialog", modifier, null, true, null, onDismiss,
                new Object[]{icon, title, text, confirmButton, dismissButton});
    }
}
