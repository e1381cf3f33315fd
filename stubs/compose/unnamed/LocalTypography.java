package unnamed;

/** Stand-in for Compose Material's LocalTypography (TextLocals.styles is the same key). */
public final class LocalTypography {
    public static final LocalKey LOCAL = new LocalKey(new TextStyles());
}
