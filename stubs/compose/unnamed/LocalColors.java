package unnamed;

/** Stand-in for Compose Material's LocalColorScheme (ThemeLocals.colors is the same key). */
public final class LocalColors {
    public static final LocalKey LOCAL = new LocalKey(new ColorPalette());
}
