/*
 * Three shared Composer instances each wrap a DialogParts with its own tag. invoke switches on
 * that tag to draw the add-recipient icon (0), the alert icon (1) or the "Continue?" text.
 */
package unnamed;

/** The sharing dialogs' fixed parts: icons and the confirmation title. */
public final class DialogParts implements ComposeFunction {
    public static final Composer requestIcon = new Composer(-1081962113, false, new DialogParts((byte) 0));
    public static final Composer confirmIcon = new Composer(1307391038, false, new DialogParts((byte) 1));
    public static final Composer confirmTitle = new Composer(-1798240357, false, new DialogParts((byte) 2));
    public final byte tag;

    public DialogParts(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.tag) {
            case 0:
                UiKit.icon(android.R.drawable.ic_menu_add, "Add recipient", null, composer);
                break;
            case 1:
                UiKit.icon(android.R.drawable.ic_dialog_alert, "Confirm", null, composer);
                break;
            // Any tag other than 0 or 1 draws the confirmation title.
            default:
                SharingSlots.text("Continue?", composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
