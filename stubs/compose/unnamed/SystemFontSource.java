package unnamed;

/** Stand-in for Compose text's default FontFamily: the platform's default typeface. */
public final class SystemFontSource extends FontSource {
}
