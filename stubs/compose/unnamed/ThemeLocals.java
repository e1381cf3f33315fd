package unnamed;

/** Stand-in for Compose Material's LocalColorScheme under another invented name. */
public final class ThemeLocals {
    public static final LocalKey colors = LocalColors.LOCAL;
    public static final LocalKey COLOR_SCHEME = LocalColors.LOCAL;
}
