package unnamed;

/** Stand-in for Compose runtime's updateChangedFlags under another invented name (see ComposeUtils2). */
public final class LayoutModifiers {
    public static int wrap(int flags) {
        return ComposeUtils2.updateChangedFlags(flags);
    }
}
