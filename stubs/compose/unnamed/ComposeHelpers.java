package unnamed;

/** Stand-in for Compose Material's Snackbar(modifier, content): a snackbar node its content fills. */
public final class ComposeHelpers {
    public static void snackbar(UiModifier modifier, Object content, Object composer, int changed) {
        Widgets.group(composer, "snackbar", modifier, null, true, null, null, content);
    }

    /** Changed flags of a restarted call: every pass runs every body here, so they pass unchanged. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
