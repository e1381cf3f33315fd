package unnamed;

/** Stand-in for Compose Material's LocalTypography under another invented name. */
public final class TextLocals {
    public static final LocalKey styles = LocalTypography.LOCAL;
}
